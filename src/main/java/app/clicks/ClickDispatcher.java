/*
 * Routes a click to one of eleven handlers chosen by an integer selector fixed at construction, so
 * one listener class serves dialogs, list adapters and fragments. Each case first casts the two
 * captured values, target and argument, to the types it expects and checks them for null, so a
 * selector paired with the wrong values fails with a ClassCastException at click time. Adapter
 * cases find the clicked item from the holder's live binding position and pass it to a callback
 * stored on the adapter. Fragment cases build a confirm dialog, start a view-model coroutine or
 * navigate with a Bundle. Case 3 hands off to ClickHandler with selector 3, passing the team name
 * read when the dialog is built.
 */
package app.clicks;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.fragment.NavHostFragment;

import app.adapters.TeamMemberAdapter;
import app.adapters.TeamMemberViewHolder;
import app.base.BaseViewModel;
import app.binding.FragmentChangeMobileChangeBinding;
import app.binding.FragmentCreateTeamNewBinding;
import app.coroutines.ChangeLanguageContinuation;
import app.items.ItemListAdapter;
import app.message.list.SimpleItemHolder;
import app.notice.NoticeAdapter;
import app.notice.NoticeViewHolder;
import app.ui.adapter.TeamAdapter;
import app.ui.adapter.TeamViewHolder;
import app.usercenter.UserCenterModel;
import com.pelvidex.lighthouse.entity.home.HomeNoticeEntity;
import com.pelvidex.lighthouse.entity.identity.TeamEntity;
import com.pelvidex.lighthouse.entity.mine.LanguageEntity;
import com.pelvidex.lighthouse.entity.team.TeamMemberEntity;
import com.pelvidex.lighthouse.ui.identity.CreateTeamNewFragment;
import com.pelvidex.lighthouse.ui.mine.ChangeLanguageFragment;
import com.pelvidex.lighthouse.ui.mine.ChangeMobileChangeFragment;
import com.pelvidex.lighthouse.ui.notice.NoticeListFragment;
import com.pelvidex.lighthouse.viewmodel.ChangeTeamViewModel;
import com.pelvidex.lighthouse.viewmodel.SystemGeneralViewModel;
import com.weltevik.lighthouse.hd.R;

import kotlin.jvm.functions.Function1;
import gallery.GalleryAdapter;
import gallery.GalleryViewHolder;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;

import java.io.Serializable;
import java.util.Objects;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

// Shared click listener: selector picks the handler, target and argument are the values it captured.
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Chooses the branch in onClick; 0 to 9 each have their own case, and any other value,
     * negative included, falls to the TeamAdapter default.
     */
    public final int selector;
    /**
     * First captured value; its type depends on selector, for example a CommonDialogFragment for 0
     * but a view binding for 6.
     */
    public final Object target;
    /**
     * Second captured value; for 3 it is the form binding, and for 5 the LanguageEntity that was
     * tapped.
     */
    public final Object argument;

    /**
     * The parameter order is target, argument, selector, unlike the field order; call sites pass
     * the owner first, as in new ClickHandler(fragment, teamName, 3).
     */
    public ClickDispatcher(Object target, Object argument, int selector) {
        this.selector = selector;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view passed in is never used; every case acts only on target and argument.
        switch (selector) {
            case 0: {
                CommonDialogFragment dialog = (CommonDialogFragment) target;
                TextView textView = (TextView) argument;
                // checkNotNullParameter throws a NullPointerException naming the quoted label, so
                // a null captured value stops the click before any dismiss or listener call.
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                Intrinsics.checkNotNullParameter(textView, "$this_apply");
                // dismiss runs only when leftDismiss is set, and always before the left listener, which
                // still receives the same TextView.
                if (dialog.leftDismiss) dialog.dismiss();
                View.OnClickListener listener = dialog.leftListener;
                if (listener != null) listener.onClick(textView);
                return;
            }
            case 1: {
                final ItemListAdapter owner = (ItemListAdapter) target;
                final SimpleItemHolder holder = (SimpleItemHolder) argument;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(holder, "$this_apply");
                // The callback is read before the position check but invoked only once the holder
                // is bound; NO_POSITION (-1) means the holder is detached or its data is being
                // updated.
                Function1 presenter = owner.onItemClick;
                if (holder.getBindingAdapterPosition() == RecyclerView.NO_POSITION) return;
                // The item is looked up at the current binding position rather than a position
                // saved at bind time, so rows inserted or removed above this one still resolve to
                // the right item.
                Object item = owner.getCurrentList().get(holder.getBindingAdapterPosition());
                Intrinsics.checkNotNullExpressionValue(item, "getItem(bindingAdapterPosition)");
                presenter.invoke(item);
                return;
            }
            case 2: {
                GalleryAdapter adapter = (GalleryAdapter) target;
                GalleryViewHolder holder = (GalleryViewHolder) argument;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "$holder");
                // Unlike cases 1 and 4, the callback receives the position itself, for example 3
                // for the fourth cell, not the item.
                if (holder.getBindingAdapterPosition() == RecyclerView.NO_POSITION) return;
                adapter.getOnItemClick().invoke(holder.getBindingAdapterPosition());
                return;
            }
            case 3: {
                final CreateTeamNewFragment fragment = (CreateTeamNewFragment) target;
                final FragmentCreateTeamNewBinding binding = (FragmentCreateTeamNewBinding) argument;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_with");
                // String.valueOf turns a null Editable into the text "null", so the name passed on
                // is never a null reference.
                String teamName = String.valueOf(binding.etGroupName.getText());
                final CommonDialogFragment.Builder builder = new CommonDialogFragment.Builder();
                final String title = fragment.getString(R.string.confirm_create_team);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.confirm_create_team)");
                builder.setTitle(title);
                // Flag 0 is the legacy HTML mode, so markup in the format resource is shown styled
                // around the team name.
                builder.message = HtmlCompat.fromHtml(fragment.getString(R.string.format_create_team, teamName), 0);
                builder.gravity = Gravity.CENTER;
                final String string = fragment.getString(R.string.cancel);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.cancel)");
                builder.setLeftButton(string, null, true, null);
                final String string2 = fragment.getString(R.string.create);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.create)");
                // The create button's listener is ClickHandler selector 3, which passes this
                // teamName to createTeam; the name is fixed when the dialog is built, not when the
                // button is tapped.
                builder.setRightButton(string2, R.color.main_color, true, new ClickHandler(fragment, teamName, 3));
                // The dialog is shown through the fragment's child fragment manager under the tag
                // "confirm".
                builder.build().show(fragment.getChildFragmentManager(), "confirm");
                return;
            }
            case 4: {
                // Same lookup as case 1: unbound holders are skipped, then the current-list item
                // goes to onItemClick.
                final ItemListAdapter owner = (ItemListAdapter) target;
                final SimpleItemHolder holder = (SimpleItemHolder) argument;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(holder, "$this_apply");
                Function1 presenter = owner.onItemClick;
                if (holder.getBindingAdapterPosition() == RecyclerView.NO_POSITION) return;
                Object item = owner.getCurrentList().get(holder.getBindingAdapterPosition());
                Intrinsics.checkNotNullExpressionValue(item, "getItem(bindingAdapterPosition)");
                presenter.invoke(item);
                return;
            }
            case 5: {
                final ChangeLanguageFragment fragment = (ChangeLanguageFragment) target;
                final LanguageEntity item = (LanguageEntity) argument;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");
                SystemGeneralViewModel viewModel = fragment.getViewModel();
                String type = item.getType();
                Objects.requireNonNull(viewModel);
                // The language type is read once here and given to ChangeLanguageContinuation,
                // which runs in the view model's scope and so is cancelled when that view model is
                // cleared, not when the fragment goes away.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ChangeLanguageContinuation(type, viewModel).run(continuation));
                return;
            }
            case 6: {
                // Here target is the binding and argument the fragment, the reverse of most cases,
                // matching the null-check labels below.
                final FragmentChangeMobileChangeBinding binding = (FragmentChangeMobileChangeBinding) target;
                final ChangeMobileChangeFragment fragment = (ChangeMobileChangeFragment) argument;
                Intrinsics.checkNotNullParameter(binding, "$this_with");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Editable text = binding.etNewMobile.getText();
                // With a null Editable the number passed on is the empty string, so the "mobile"
                // key is still present.
                String catted = "";
                if (text != null) {
                    String input = text.toString();
                    // Drop every character the filter matches before passing the number on
                    StringBuilder filtered = new StringBuilder();
                    int length = input.length();
                    int index = 0;
                    // Keeps only characters for which CharsKt.isWhitespace is false, so "12 34 56"
                    // becomes "123456".
                    while(index < length) {
                        char ch = input.charAt(index);
                        index++;
                        if (!CharsKt.isWhitespace(ch)) {
                            filtered.append(ch);
                        }
                    }
                    catted = filtered.toString();
                    Intrinsics.checkNotNullExpressionValue(catted, "filterTo(StringBuilder(), predicate).toString()");
                }
                // findNavController finds the controller hosting this fragment; the cleaned number
                // travels under the key "mobile" to the toAuth destination.
                NavController navController = NavHostFragment.findNavController(fragment);
                Bundle rest = new Bundle();
                rest.putString("mobile", catted);
                navController.navigate(R.id.toAuth, rest, null);
                return;
            }
            case 7: {
                TeamMemberAdapter adapter = (TeamMemberAdapter) target;
                TeamMemberViewHolder holder = (TeamMemberViewHolder) argument;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "$this_apply");

                if (holder.getBindingAdapterPosition() == RecyclerView.NO_POSITION) return;
                // A null entity at that position is ignored, so onSelect fires only for a loaded
                // member.
                TeamMemberEntity entity = (TeamMemberEntity) adapter.peek(holder.getBindingAdapterPosition());
                if (entity != null) {
                    adapter.getOnSelect().invoke(entity);
                    return;
                } else {
                    return;
                }
            }
            case 8 : {
                final NoticeListFragment fragment = (NoticeListFragment) target;
                final HomeNoticeEntity notice = (HomeNoticeEntity) argument;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(notice, "$notice");
                // Navigation happens only when leaveDestination returns true for
                // noticeOperationFragment; otherwise the click does nothing.
                if (fragment.leaveDestination(R.id.noticeOperationFragment)) {
                    // The edit page is opened on the controller from getSecondNavController, not
                    // on findNavController for this fragment.
                    NavController navController = fragment.getSecondNavController();
                    int resouceId = R.id.toEditNotice;
                    Bundle rest = new Bundle();

                    // The notice goes into the Bundle as a Parcelable if its class implements
                    // Parcelable, else as a Serializable; if it is neither, the Bundle is sent
                    // with no "notice" entry.
                    if (Parcelable.class.isAssignableFrom(HomeNoticeEntity.class)) {
                        rest.putParcelable("notice", (Parcelable) (Object) notice);
                    } else if (Serializable.class.isAssignableFrom(HomeNoticeEntity.class)) {
                        rest.putSerializable("notice", (Serializable) (Object) notice);
                    }
                    navController.navigate(resouceId, rest, null);
                }
                return;
            }
            case 9: {
                NoticeAdapter adapter = (NoticeAdapter) target;
                NoticeViewHolder holder = (NoticeViewHolder) argument;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "$this_apply");

                // There is no NO_POSITION check here; the position, even -1, goes straight to
                // getItemOrNull, and only a non-null result reaches onItemClick.
                HomeNoticeEntity entity = (HomeNoticeEntity) adapter.getItemOrNull(holder.getBindingAdapterPosition());
                if (entity != null) {
                    adapter.onItemClick.invoke(entity);
                    return;
                } else {
                    return;
                }
            }
            default: {
                TeamAdapter owner = (TeamAdapter) target;
                TeamViewHolder holder = (TeamViewHolder) argument;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(holder, "$this_apply");
                // The item is used without a null check, so the list must hold a team for every
                // position this holder reports, or getSelected throws.
                if (holder.getBindingAdapterPosition() == RecyclerView.NO_POSITION) return;
                // The item at the live position is cast to TeamEntity, so the adapter's list must
                // hold only teams.
                TeamEntity entity = (TeamEntity) owner.getCurrentList().get(holder.getBindingAdapterPosition());
                // Only switch when a team other than the current one was tapped
                if (!entity.getSelected()) {
                    // onItemClick is read from the adapter at click time; the screens' handler
                    // changes the team through ChangeTeamViewModel.
                    owner.getOnItemClick().invoke(entity);
                    return;
                } else {
                    return;
                }
            }
        }
    }
}
