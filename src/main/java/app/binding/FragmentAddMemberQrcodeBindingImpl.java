/*
 * Implements the invite layout's binding with dirty-flag batching. Each setter stores its
 * variable, sets one bit in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears the flags under the object's lock and recomputes only the values whose bits are set. Bit
 * 0x1 stands for the user, 0x2 for the team code and 0x4 for a full refresh. A team code with a
 * url also starts a coroutine that loads an image into imageAvatar; that job is cancelled when it
 * is replaced and on unbind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import image.ImageTarget;
import image.ImageUrlSource;

import com.weltevik.lighthouse.hd.R;


public class FragmentAddMemberQrcodeBindingImpl extends FragmentAddMemberQrcodeBinding {
  /**
   * Maps view ids to slots 7 to 14 of the bindings array so that mapBindings can place the
   * toolbar, card and buttons there; slots 0 to 6 hold the views whose tags the constructor
   * clears.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.titleQrcode, 7);
    sViewsWithIds.put(R.id.qrcodeCard, 8);
    sViewsWithIds.put(R.id.dashView, 9);
    sViewsWithIds.put(R.id.btnSaveQrcode, 10);
    sViewsWithIds.put(R.id.btnShareQrcode, 11);
    sViewsWithIds.put(R.id.tvGroupCodeStr, 12);
    sViewsWithIds.put(R.id.ivRefresh, 13);
    sViewsWithIds.put(R.id.btnRefreshCode, 14);
  }

  public long mDirtyFlags = -1L;

  /**
   * The last image load started for the team code url, or null; executeBindings and unbind cancel
   * it before dropping the reference.
   */
  private kotlinx.coroutines.Job mTeamCodeLoad;

  public FragmentAddMemberQrcodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings searches the tree once and returns a 15-slot array, indices 0 to 14, which the
    // private constructor hands to the base class in its own argument order.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
  }

  private FragmentAddMemberQrcodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (com.pelvidex.lighthouse.common.widget.DashView) bindings[9]
        , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[1]
        , (android.widget.ImageView) bindings[13]
        , (com.pelvidex.lighthouse.common.widget.DefaultAvatarView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (com.google.android.material.appbar.MaterialToolbar) bindings[7]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[3]
        );
    // Views located through their tags have those tags cleared, and the root is then tagged with
    // this binding, the tag the base class reads to map a view back to its binding.
    this.imageAvatar.setTag(null);
    this.avatarView.setTag(null);
    ((LinearLayout) bindings[0]).setTag(null);
    this.tvExpireTime.setTag(null);
    this.tvInviteTitle.setTag(null);
    this.tvJoinCode.setTag(null);
    this.tvTeamName.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Setting 0x4 makes the first executeBindings fill every view, because both masks 0x5 and 0x6
    // include that bit.
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns false for any id other than 12 or 14, telling the caller the variable does not
    // belong to this layout; a wrong object type fails the cast with a ClassCastException.
    boolean variableSet = true;
        // 12 and 14 are the property ids the setters below report
        if (12 == variableId) {
            setTeamCode((com.pelvidex.lighthouse.entity.member.TeamCodeEntity) variable);
        }
        else if (14 == variableId) {
            setUser((com.pelvidex.lighthouse.entity.mine.UserEntity) variable);
        }
        else {
            variableSet = false;
        }
    return variableSet;
  }

  @Override
  public void setTeamCode(@Nullable com.pelvidex.lighthouse.entity.member.TeamCodeEntity TeamCode) {
    this.mTeamCode = TeamCode;
    // The bit is ORed under the lock so a flag set while executeBindings runs is not lost: that
    // pass has already taken its copy, and the next pass picks the bit up.
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  public void setUser(@Nullable com.pelvidex.lighthouse.entity.mine.UserEntity User) {
    this.mUser = User;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void unbind() {
    super.unbind();
    if (mTeamCodeLoad != null) mTeamCodeLoad.cancel((java.util.concurrent.CancellationException) null);
    mTeamCodeLoad = null;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing the flags in one locked step means each pending change is handled by
    // exactly one pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String teamCodeString = null;
    com.pelvidex.lighthouse.entity.mine.UserEntity oldUser = mUser;
    java.lang.String userAvatar = null;
    com.pelvidex.lighthouse.entity.member.TeamCodeEntity teamCode = mTeamCode;
    java.lang.String userTeamName = null;
    java.lang.String teamCodeJoinCode = null;
    java.lang.String teamCodeUrl = null;
    java.lang.String stringFormatTeamCodeInviteUserNic = null;
    java.lang.String userNickname = null;
    java.lang.String stringFormatExpireTimeTeamCodeEffect = null;

    // Mask 0x5 covers the user bit and the full-refresh bit. After only setUser the flags are 0x1,
    // so this block runs and the team code block is skipped; after invalidateAll both run.
    if ((dirtyFlags & 0x5L) != 0) {

                if (oldUser != null) {
                    // read User.nickname
                    userNickname = oldUser.getNickname();
                    // a new account has no nickname yet: it goes by its account, as in the member list
                    if (userNickname == null) userNickname = oldUser.getAccount();
                    // read User.avatar
                    userAvatar = oldUser.getAvatar();
                    // read User.teamName
                    userTeamName = oldUser.getTeamName();
                }

                // read @string/format_team_code_invite
                stringFormatTeamCodeInviteUserNic = tvInviteTitle.getResources().getString(R.string.format_team_code_invite, userNickname);
    }
    if ((dirtyFlags & 0x6L) != 0) {

                // A null teamCode leaves all three values null, so the expiry text is formatted
                // with a null argument and the join code text is cleared.
                if (teamCode != null) {
                    // read TeamCode.effectiveTime
                    teamCodeString = teamCode.getEffectiveTime();
                    // read TeamCode.url
                    teamCodeUrl = teamCode.getUrl();
                    // read TeamCode.joinCode
                    teamCodeJoinCode = teamCode.getJoinCode();
                }

                // read @string/format_invalid_time
                stringFormatExpireTimeTeamCodeEffect = tvExpireTime.getResources().getString(R.string.format_invalid_time, teamCodeString);
    }
    // batch finished
    if ((dirtyFlags & 0x6L) != 0) {
        // The earlier load is cancelled even when the new url is blank, so a load for a replaced
        // code is stopped before any new one starts; a blank url then leaves imageAvatar as it
        // was.
        if (mTeamCodeLoad != null) mTeamCodeLoad.cancel((java.util.concurrent.CancellationException) null);
        mTeamCodeLoad = null;
        // loads the code image only when a non-blank url is present
        if (!(teamCodeUrl == null || kotlin.text.StringsKt.isBlank(teamCodeUrl))) {
            ImageUrlSource source = new ImageUrlSource(teamCodeUrl, null);
            // The url source is collected on the IO dispatcher, and each emitted item goes to an
            // ImageTarget built around imageAvatar inside MainScope.
            kotlinx.coroutines.flow.Flow flow = kotlinx.coroutines.flow.FlowKt.flowOn(kotlinx.coroutines.flow.FlowKt.flow(source), kotlinx.coroutines.Dispatchers.getIO());
            ImageTarget target = new ImageTarget(this.imageAvatar, null);
            mTeamCodeLoad = kotlinx.coroutines.flow.FlowKt.launchIn(kotlinx.coroutines.flow.FlowKt.onEach(flow, target), kotlinx.coroutines.CoroutineScopeKt.MainScope());
        }
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvExpireTime, stringFormatExpireTimeTeamCodeEffect);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvJoinCode, teamCodeJoinCode);
    }
    if ((dirtyFlags & 0x5L) != 0) {
        // The avatar view also gets the nickname, which after the fallback above may be the
        // account.
        this.avatarView.setAvatar(userAvatar, userNickname);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInviteTitle, stringFormatTeamCodeInviteUserNic);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTeamName, userTeamName);
    }
  }
}
