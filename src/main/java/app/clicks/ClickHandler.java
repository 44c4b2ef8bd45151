/*
 * Dispatches a click to one of ten handlers picked by the selector given at construction,
 * following the same pattern as ClickDispatcher. Each case casts target and argument to the types
 * it expects and null-checks them before acting. List cases change adapter selection or contents
 * or call adapter callbacks; form cases read EditText contents into view-model calls. Notice cases
 * build a UserCenterModel request flow, wrap it with transformResource and pass it to
 * Launches.launchFlow with a progress string and a CreateNoticeTask result step. Selector 3 serves
 * the create button that ClickDispatcher case 3 puts on its confirm dialog.
 */
package app.clicks;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ImageAdapter;
import app.adapters.ImageViewHolder;
import app.base.BaseModel;
import app.base.BaseViewModel;
import app.binding.FeedbackBinding;
import app.binding.FragmentNoticeOperationBinding;
import app.coroutines.CreateNoticeTask;
import app.coroutines.SplashStepThenUpdateContinuation;
import app.notice.NoticeAdapter;
import app.notice.NoticeViewHolder;
import app.startup.Picture;
import app.ui.adapter.HomeBannerAdapter;
import app.ui.click.PermissionUtils;
import app.usercenter.CreateNoticeFlow;
import app.usercenter.DeleteNoticeFlow;
import app.usercenter.UserCenterModel;
import com.pelvidex.lighthouse.entity.home.HomeNoticeEntity;
import com.pelvidex.lighthouse.entity.splash.UpdateEntity;
import com.pelvidex.lighthouse.ui.identity.CreateTeamNewFragment;
import com.pelvidex.lighthouse.ui.mine.FeedbackActivity;
import com.pelvidex.lighthouse.ui.notice.NoticeListFragment;
import com.pelvidex.lighthouse.ui.notice.NoticeOperationFragment;
import com.pelvidex.lighthouse.ui.splash.SplashActivity;
import com.pelvidex.lighthouse.viewmodel.NoticeViewModel;
import com.pelvidex.lighthouse.viewmodel.SplashViewModel;
import com.weltevik.lighthouse.hd.R;

import gallery.GalleryAdapter;
import gallery.GalleryViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

// Shared click listener: selector picks the handler, target and argument are the values it captured.
public final class ClickHandler implements View.OnClickListener {
    /**
     * Selects the case in onClick; 0 to 8 are explicit and any other value runs the splash update
     * default.
     */
    public final int selector;
    public final Object target;
    public final Object argument;

    /**
     * Callers pass target first, for example ClickDispatcher builds new ClickHandler(fragment,
     * teamName, 3).
     */
    public ClickHandler(Object target, Object argument, int selector) {
        this.selector = selector;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        switch (selector) {
            case 0: {
                CommonDialogFragment dialog = (CommonDialogFragment) target;
                TextView textView = (TextView) argument;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                Intrinsics.checkNotNullParameter(textView, "$this_apply");
                // Right-button counterpart of ClickDispatcher case 0: dismiss only when
                // rightDismiss is set, then rightListener gets the captured TextView.
                if (dialog.rightDismiss) dialog.dismiss();
                View.OnClickListener listener = dialog.rightListener;
                if (listener != null) listener.onClick(textView);
                return;
            }
            case 1: {
                GalleryViewHolder holder = (GalleryViewHolder) target;
                GalleryAdapter adapter = (GalleryAdapter) argument;
                Intrinsics.checkNotNullParameter(holder, "$holder");
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                // The position is read once and reused for both peek and notifyItemChanged, so the
                // row that changed is the one redrawn.
                final int globalPosition = holder.getBindingAdapterPosition();
                if (globalPosition == RecyclerView.NO_POSITION) return;
                final Picture picture = (Picture) adapter.peek(globalPosition);
                // Toggle the selection, adding only while below the limit
                if (picture != null) {
                    // Membership is decided by Picture's equals, through the list's contains and
                    // remove.
                    if (adapter.getSelectedUris().contains(picture)) {
                        adapter.getSelectedUris().remove(picture);
                        adapter.notifyItemChanged(globalPosition);
                    } else if (adapter.getSelectedUris().size() < adapter.getSpanCount()) {
                        adapter.getSelectedUris().add(picture);
                        adapter.notifyItemChanged(globalPosition);
                    }
                }
                return;
            }
            case 2: {
                HomeBannerAdapter adapter = (HomeBannerAdapter) target;
                HomeNoticeEntity item = (HomeNoticeEntity) argument;
                int bannerType = HomeBannerAdapter.TYPE_DEFAULT;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");
                // The item is the one captured when this listener was created, not looked up by
                // position.
                adapter.getOnItemClick().invoke(item);
                return;
            }
            case 3: {
                final CreateTeamNewFragment fragment = (CreateTeamNewFragment) target;
                final String teamName = (String) argument;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(teamName, "$teamName");
                // teamName was captured when the confirm dialog was built, so edits made to the
                // field while the dialog is open are not sent.
                fragment.getViewModel().createTeam(teamName);
                return;
            }
            case 4: {
                FeedbackActivity activity = (FeedbackActivity) target;
                FeedbackBinding binding = (FeedbackBinding) argument;
                int defaultIndex = FeedbackActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_with");
                // The feedback text and only the Picture entries of the image list are sent;
                // filterIsInstance drops any item of another type from that list.
                activity.getViewModel().submitFeedback(String.valueOf(binding.etProblem.getText()), CollectionsKt.filterIsInstance(activity.getImageAdapter().getCurrentList(), Picture.class));
                return;
            }
            case 5: {
                ImageAdapter adapter = (ImageAdapter) target;
                ImageViewHolder holder = (ImageViewHolder) argument;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "$holder");
                final List<Object> currentList = adapter.getCurrentList();
                Intrinsics.checkNotNullExpressionValue(currentList, "currentList");
                // The current list is copied, the row at the live binding position removed from
                // the copy, and the copy submitted, so the adapter works out the change from the
                // old list to the new one.
                List mutableCurrentList = CollectionsKt.toMutableList(currentList);
                if (holder.getBindingAdapterPosition() == RecyclerView.NO_POSITION) return;
                ((ArrayList) mutableCurrentList).remove(holder.getBindingAdapterPosition());
                adapter.submitList(mutableCurrentList);
                return;
            }
            case 6: {
                final NoticeListFragment fragment = (NoticeListFragment) target;
                final HomeNoticeEntity notice = (HomeNoticeEntity) argument;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(notice, "$notice");

                NoticeViewModel viewModel = fragment.getViewModel();
                String id = notice.getAnnouncementId();
                // A missing announcement id becomes the empty string, so the delete request is
                // still built and sent.
                if (id == null) id = "";
                Objects.requireNonNull(viewModel);
                UserCenterModel userCenterModel = viewModel.repository;
                Objects.requireNonNull(userCenterModel);
                // launchFlow gets the wrapped delete flow, a progress message id and a
                // CreateNoticeTask for the result, the same task that follows creating a notice in
                // case 7.
                Launches.launchFlow(viewModel, viewModel.transformResource(userCenterModel.requestFlow(null, new DeleteNoticeFlow(id, userCenterModel))), R.string.delete_notice_ing, (result, continuation) -> new CreateNoticeTask(viewModel).invoke(result, continuation));
                return;
            }
            case 7: {
                NoticeOperationFragment operation = (NoticeOperationFragment) target;
                FragmentNoticeOperationBinding binding = (FragmentNoticeOperationBinding)argument;
                Intrinsics.checkNotNullParameter(operation, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_with");
                // A notice that already has an id is updated, otherwise a new one is created
                boolean created;
                HomeNoticeEntity item = operation.getArgs().getNotice();
                if (item != null) {
                    String announcementId = item.getAnnouncementId();
                    // created is true when the id is null or blank; an id of "  " counts as a new
                    // notice.
                    if (!(announcementId == null || StringsKt.isBlank(announcementId))) created = false;
                    else created = true;
                    if (!created) {
                        // The notice from navArgs (the page's copy of the list's notice) is changed in
                        // place before updateNotice, so that object now holds the edited title and content.
                        item.setAnnouncementTitle(String.valueOf(binding.etNoticeTitle.getText()));
                        item.setContent(String.valueOf(binding.etNoticeContent.getText()));
                        operation.getViewModel().editNotice(item);
                        return;
                    }
                }
                // Reached when there is no notice argument or its id is blank; the title and
                // content go into a CreateNoticeFlow together with the fixed value 2.
                NoticeViewModel viewModel = operation.getViewModel();
                String title = String.valueOf(binding.etNoticeTitle.getText());
                String content = String.valueOf(binding.etNoticeContent.getText());
                Objects.requireNonNull(viewModel);
                UserCenterModel userCenterModel = viewModel.repository;
                Objects.requireNonNull(userCenterModel);
                Launches.launchFlow(viewModel, viewModel.transformResource(userCenterModel.requestFlow(null, new CreateNoticeFlow(title, content, 2, userCenterModel))), R.string.create_notice_ing, (result, continuation) -> new CreateNoticeTask(viewModel).invoke(result, continuation));
                return;
            }
            case 8: {
                NoticeAdapter adapter = (NoticeAdapter) target;
                NoticeViewHolder holder = (NoticeViewHolder) argument;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "$this_apply");

                // Same lookup as ClickDispatcher case 9, but the entity goes to onActionClick
                // instead of onItemClick.
                HomeNoticeEntity entity = (HomeNoticeEntity) adapter.getItemOrNull(holder.getBindingAdapterPosition());
                if (entity != null) {
                    adapter.onActionClick.invoke(entity);
                    return;
                } else {
                    return;
                }
            }
            default: {
                UpdateEntity update = (UpdateEntity) target;
                SplashActivity activity = (SplashActivity) argument;
                int defaultIndex = SplashActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(update, "$update");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Integer updateType = update.getUpdateType();
                // updateType is boxed, so the null check comes before the comparison; only the
                // value 2 starts SplashStepThenUpdateContinuation in the view model's scope.
                if (updateType != null && updateType == 2) {
                    SplashViewModel viewModel = activity.getViewModel();
                    Objects.requireNonNull(viewModel);
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new SplashStepThenUpdateContinuation(viewModel).run(continuation));
                }
                // The app link is opened whenever appUrl is non-null, whatever the update type;
                // for type 2 this happens right after the coroutine is launched, not after it
                // finishes.
                String appUrl = update.getAppUrl();
                if (appUrl != null) activity.startActivity(PermissionUtils.createViewIntent(activity, appUrl));
                return;
            }
        }
    }
}
