/*
 * Shows media grouped into month sections in a RecyclerView, each section being a header row
 * followed by its media rows. setItems merges incoming MediaModel pages into sections keyed by the
 * "MMM yyyy" form of their creation date and skips ids already present. It then sorts, and
 * recalculatePositions gives each header its flat adapter index and sets itemCount.
 * getItemViewType and onBindViewHolder both read those stored positions, so they match the data
 * only after recalculatePositions has run on the current sections. Binding near the end asks the
 * listener for another page, and loadingMore blocks further requests until setItems runs again.
 */
package app.ui.adapters;

import app.analytics.MediaUrlBuilder;
import com.bumptech.glide.RequestBuilder;
import app.ui.binding.PercentItemBinding;
import app.ui.conversation2.TextViewHolder;
import com.bumptech.glide.RequestManager;
import app.ui.conversation.ConversationScreensKt;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.util.Preconditions;
import app.media3.MediaItemState;
import app.media3.MediaViewHolder;
import java.util.Collections;
import spacing.SpacingFilter;
import app.ui.binding.SectionHeaderBinding;
import com.bumptech.glide.util.Util;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;


import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import nz.co.dravonia.app.infrastructure.models.MediaModel;
import nz.co.dravonia.app.infrastructure.models.response.MediaType;
import nz.co.dravonia.app.infrastructure.utils.AppUtilsKt;
import nz.co.dravonia.app.infrastructure.utils.FilterPredicate;
import nz.co.dravonia.app.infrastructure.utils.Marker;
import nz.co.dravonia.app.infrastructure.utils.SizeOption;

public final class MediaSectionAdapter extends RecyclerView.Adapter implements SpacingFilter, FilterPredicate {

    /**
     * True while more pages may exist. It starts true and is replaced by the flag passed to each
     * setItems call.
     */
    public boolean hasMore;
    /**
     * Set when onBindViewHolder sends a page request and cleared only by setItems, so at most one
     * loadMore call is made between deliveries.
     */
    public boolean loadingMore;
    public final LoadMoreListener listener;

    /**
     * Total rows, headers included, as set by recalculatePositions and returned by getItemCount.
     */
    public int itemCount;
    public final Marker resolver;

    /**
     * Selected media. Binding checks membership with contains, so selection depends on MediaModel
     * equality; this adapter only reads the list.
     */
    public final ArrayList selectedMedia;
    /**
     * Sections in display order, each holding its header position and its media.
     */
    public final ArrayList<MediaSection> sections;

    /**
     * The listener is asked for pages and handed to every media view holder; the resolver is also
     * handed to each media view holder.
     */
    public MediaSectionAdapter(LoadMoreListener listener, Marker resolver) {
        ConversationScreensKt.checkParameterNotNull(listener, "listener");

        this.listener = listener;
        this.resolver = resolver;
        this.selectedMedia = new ArrayList();
        this.sections = new ArrayList();
        this.hasMore = true;
    }

    @Override
    public final boolean test(int i) {
        return getItemViewType(i) == 1;
    }

    /**
     * Merges newItems into the existing sections rather than replacing them, so successive pages
     * accumulate; z becomes hasMore. An empty list only resets the two paging flags and returns
     * without recalculating positions or notifying.
     */
    public final void setItems(List list, boolean z) {
        Object obj;

        ConversationScreensKt.checkParameterNotNull(list, "newItems");
        this.loadingMore = false;
        this.hasMore = z;
        if (!list.isEmpty()) {
            Iterator it = list.iterator();
            while (true) {
                boolean hasNext = it.hasNext();

                ArrayList arrayList = this.sections;
                if (hasNext) {
                    MediaModel mediaModel = (MediaModel) it.next();
                    // Items are bucketed by month and year: two items created in the same month
                    // format to the same string and share a section.
                    String formatDate = AppUtilsKt.formatDate(mediaModel.getCreatedOn(), "MMM yyyy", null);
                    Iterator it2 = arrayList.iterator();
                    while (true) {
                        if (!it2.hasNext()) {
                            obj = null;
                            break;
                        } else {
                            obj = it2.next();
                            // Linear search over the sections for one whose date formats to the
                            // same month string, so the work grows with items times sections.
                            if (ConversationScreensKt.areEqual(AppUtilsKt.formatDate(((MediaSection) obj).date, "MMM yyyy", null), formatDate)) {
                                break;
                            }
                        }
                    }
                    MediaSection mediaSection = (MediaSection) obj;
                    if (mediaSection == null) {
                        // A new section takes the creation date of the first item seen for that
                        // month; later items from the same month match it through the formatted
                        // string.
                        mediaSection = new MediaSection(mediaModel.getCreatedOn());
                        arrayList.add(mediaSection);
                    }
                    ArrayList arrayList2 = mediaSection.media;
                    Iterator it3 = arrayList2.iterator();
                    while (true) {
                        if (!it3.hasNext()) {
                            obj = null;
                            break;
                        }
                        obj = it3.next();
                        // An item whose id already exists in the section is not added again, so
                        // re-delivering a page adds no duplicate rows and the first copy stays.
                        if (ConversationScreensKt.areEqual(((MediaModel) obj).getId(), mediaModel.getId())) {
                            break;
                        }
                    }
                    if (((MediaModel) obj) == null) {
                        arrayList2.add(mediaModel);
                    }
                } else {
                    // After all items are merged, each section's media is sorted, then the
                    // sections are sorted, with the MediaSectionOrder comparators. Lists of zero
                    // or one element are left as they are.
                    Iterator it4 = arrayList.iterator();
                    while (it4.hasNext()) {
                        List list2 = ((MediaSection) it4.next()).media;
                        if (list2.size() > 1) {
                            Collections.sort(list2, MediaSectionOrder.newestMediaFirst);
                        }
                    }
                    if (arrayList.size() > 1) {
                        Collections.sort(arrayList, MediaSectionOrder.newestSectionFirst);
                    }

                    // Positions must be recomputed after sorting, because header indices depend on
                    // section order and sizes; the whole list is then redrawn.
                    recalculatePositions();
                    notifyDataSetChanged();
                    return;
                }
            }
        }
    }

    /**
     * Lays the sections out one after another: each header takes the next free index and is
     * followed by its media. Example: sections of 3 and 2 media get positions 0 and 4, and
     * itemCount becomes 7.
     */
    public final void recalculatePositions() {
        this.itemCount = 0;
        Iterator it = this.sections.iterator();

        while (it.hasNext()) {
            MediaSection mediaSection = (MediaSection) it.next();
            mediaSection.position = this.itemCount;
            List list = mediaSection.media;
            this.itemCount = list.size() + 1 + mediaSection.position;
        }
    }

    @Override
    public final int getItemCount() {
        return this.itemCount;
    }

    @Override
    public final int getItemViewType(int i) {
        // Returns 1 when some section's header sits at i and 0 otherwise, scanning every section.
        // With positions 0 and 4, rows 0 and 4 are headers and rows 1 to 3, 5 and 6 are media.
        Iterator it = this.sections.iterator();

        while (true) {
            Object obj = null;
            if (it.hasNext()) {
                Object next = it.next();
                if (((MediaSection) next).position != i) {
                    continue;
                }
                obj = next;
            }
            return obj != null ? 1 : 0;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ImageView target;
        RequestManager requestManager;
        ConversationScreensKt.checkParameterNotNull(viewHolder, "holder");
        // Ask for the next page once binding comes within 48 items of the end.
        if (i >= this.itemCount - 48 && !this.loadingMore && this.hasMore) {
            this.loadingMore = true;
            this.listener.loadMore();
        }
        // Media rows are bound when the holder is a MediaViewHolder and headers when it is a
        // TextViewHolder; any other holder is left untouched.
        boolean z = viewHolder instanceof MediaViewHolder;
        ArrayList arrayList = this.sections;
        Fragment supportFragment = null;
        android.app.Fragment fragment = null;
        if (z) {
            // Converts the flat position into an index inside a section. Each section first
            // consumes one slot for its header, then its media count if the index lies past it.
            // Example with sizes 3 and 2 and i = 5: the first section leaves 4, which is too
            // large, so 3 is subtracted to give 1; the second section leaves 0, its first media
            // item.
            Iterator it = arrayList.iterator();
            int i3 = i;
            while (true) {
                if (it.hasNext()) {
                    MediaSection mediaSection = (MediaSection) it.next();
                    i3--;
                    int size = mediaSection.media.size();
                    ArrayList arrayList2 = mediaSection.media;
                    if (size >= i3) {

                        Object obj = arrayList2.get(i3);
                        ConversationScreensKt.requireNotNullConcat(obj, "get(...)");
                        MediaModel mediaModel = (MediaModel) obj;
                        MediaViewHolder mediaViewHolder = (MediaViewHolder) viewHolder;
                        // Selection is decided by membership in selectedMedia, checked again on
                        // every bind.
                        boolean contains = this.selectedMedia.contains(mediaModel);
                        MediaItemState mediaItemState = mediaViewHolder.mediaState;
                        // Compared before the state is updated, so the code knows whether this
                        // bind changes the selection and should animate.
                        boolean z2 = mediaItemState.isSelected != contains;
                        // The media property is replaced and announced only when the model
                        // differs.
                        if (!ConversationScreensKt.areEqual(mediaModel, mediaItemState.media)) {
                            mediaItemState.media = mediaModel;
                            mediaItemState.notifyPropertyChanged(22);
                        }
                        mediaItemState.isSelected = contains;
                        mediaItemState.notifyPropertyChanged(2);
                        // Derived flags: uploading status 1 sets isExpanded, status 2 sets
                        // isLoading, and the Video media type sets isVisible. Each flag is
                        // announced with its own property id.
                        mediaItemState.isExpanded = mediaModel.getUploadingStatus() == 1;
                        mediaItemState.notifyPropertyChanged(33);
                        mediaItemState.isLoading = mediaModel.getUploadingStatus() == 2;
                        mediaItemState.notifyPropertyChanged(12);
                        mediaItemState.isVisible = mediaModel.getMediaType() == MediaType.Video;
                        mediaItemState.notifyPropertyChanged(34);
                        // Target scale of the secondary icon: 0.8 while selected, 1.0 otherwise.
                        float f = contains ? 0.8f : 1.0f;
                        PercentItemBinding percentItemBinding = mediaViewHolder.binding;
                        // Only a change in selection animates; a bind with unchanged selection
                        // sets the icon straight to the target scale.
                        if (z2) {
                            ImageView imageView = percentItemBinding != null ? percentItemBinding.secondaryIcon : null;
                            float[] fArr = new float[2];
                            View icon;
                            // The animation starts from the icon's current scaleX, or from 0 when
                            // there is no icon, so a running change continues from where it is.
                            fArr[0] = (percentItemBinding != null && (icon = percentItemBinding.secondaryIcon) != null) ? icon.getScaleX() : 0.0f;
                            fArr[1] = f;
                            ObjectAnimator ofFloat = ObjectAnimator.ofFloat(imageView, "scaleX", fArr);
                            long j = mediaViewHolder.animationDuration;
                            ObjectAnimator duration = ofFloat.setDuration(j);
                            ConversationScreensKt.requireNotNullConcat(duration, "setDuration(...)");
                            ImageView imageView2 = percentItemBinding != null ? percentItemBinding.secondaryIcon : null;
                            float[] fArr2 = new float[2];
                            View icon2;
                            fArr2[0] = (percentItemBinding != null && (icon2 = percentItemBinding.secondaryIcon) != null) ? icon2.getScaleX() : 0.0f;
                            fArr2[1] = f;
                            ObjectAnimator duration2 = ObjectAnimator.ofFloat(imageView2, "scaleY", fArr2).setDuration(j);
                            ConversationScreensKt.requireNotNullConcat(duration2, "setDuration(...)");
                            // Both axes animate together for the holder's animationDuration.
                            AnimatorSet animatorSet = new AnimatorSet();
                            animatorSet.playTogether(duration, duration2);
                            animatorSet.start();
                        } else {
                            View bindingView = (percentItemBinding != null ? percentItemBinding.secondaryIcon : null);
                            if (bindingView != null) {
                                bindingView.setScaleX(f);
                            }
                            if ((percentItemBinding != null ? percentItemBinding.secondaryIcon : null) != null) {
                                percentItemBinding.secondaryIcon.setScaleY(f);
                            }
                        }
                        if (percentItemBinding != null) {
                            // Applies the property changes above at once, before the image request
                            // below.
                            percentItemBinding.executePendingBindings();
                        }

                        // Without a binding or a secondary icon there is no image target, so no
                        // load is started.
                        if (percentItemBinding == null || (target = percentItemBinding.secondaryIcon) == null) {
                            return;
                        }
                        // Picks the request manager for the item view, following its fragment or activity.
                        View view = mediaViewHolder.itemView;
                        Context context = view.getContext();
                        Preconditions.checkNotNull(context, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
                        RequestManagerRetriever retriever = com.bumptech.glide.Glide.get(context).getRequestManagerRetriever();
                        retriever.getClass();
                        // On a background thread the application context's request manager is
                        // used, so the load is tied to no screen's lifecycle.
                        if (Util.isOnBackgroundThread()) {
                            requestManager = retriever.get(view.getContext().getApplicationContext());
                        } else {
                            Preconditions.checkNotNull(view.getContext(), "Unable to obtain a request manager for a view without a Context");
                            // Looks up the activity behind the view's context; if there is none,
                            // the application context is used further down.
                            Activity activity = GlideViewHosts.findActivity(view.getContext());
                            if (activity != null) {
                                boolean z3 = activity instanceof FragmentActivity;
                                Object waiter = retriever;
                                // For a FragmentActivity, map each support fragment's view to its
                                // fragment, then walk up from the item view toward the content
                                // view until a mapped view is found, so the nearest enclosing
                                // fragment owns the request.
                                if (z3) {
                                    FragmentActivity fragmentActivity = (FragmentActivity) activity;
                                    androidx.collection.ArrayMap<View, Fragment> arrayMap = new androidx.collection.ArrayMap<>();
                                    arrayMap.clear();
                                    GlideViewHosts.mapSupportFragmentViews(fragmentActivity.getSupportFragmentManager().getFragments(), arrayMap);
                                    View findViewById = fragmentActivity.findViewById(android.R.id.content);
                                    View view2 = view;
                                    while (!view2.equals(findViewById)) {
                                        supportFragment = arrayMap.get(view2);
                                        // The walk stops at the first fragment found or when the
                                        // parent is no longer a View.
                                        if (supportFragment != null || !(view2.getParent() instanceof View)) {
                                            break;
                                        }
                                        view2 = (View) view2.getParent();
                                    }
                                    arrayMap.clear();
                                    // A matched fragment's lifecycle governs the load; otherwise
                                    // the activity's lifecycle does.
                                    if (supportFragment != null) {

                                        Preconditions.checkNotNull(supportFragment.getContext(), "You cannot start a load on a fragment before it is attached or after it is destroyed");
                                        if (Util.isOnBackgroundThread()) {
                                            requestManager = retriever.get(supportFragment.getContext().getApplicationContext());
                                        } else {
                                            if (supportFragment.getActivity() != null) {
                                                supportFragment.getActivity();
                                                waiter.getClass();
                                            }
                                            FragmentManager childFragmentManager = supportFragment.getChildFragmentManager();
                                            Context context2 = supportFragment.getContext();
                                            if (context2 != null) {
                                                com.bumptech.glide.Glide glide = com.bumptech.glide.Glide.get(context2.getApplicationContext());
                                                requestManager = retriever.get(supportFragment);
                                            } else {
                                                requestManager = retriever.get(supportFragment);
                                            }
                                        }
                                    } else {
                                        requestManager = retriever.get(fragmentActivity);
                                    }
                                } else {
                                    // Same walk for an activity that is not a FragmentActivity,
                                    // using platform fragments instead of support fragments.
                                    androidx.collection.ArrayMap<View, android.app.Fragment> arrayMap2 = new androidx.collection.ArrayMap<>();
                                    arrayMap2.clear();
                                    GlideViewHosts.mapFragmentViews(activity.getFragmentManager(), arrayMap2);
                                    View findViewById2 = activity.findViewById(android.R.id.content);
                                    View view3 = view;
                                    while (!view3.equals(findViewById2)) {
                                        fragment = arrayMap2.get(view3);
                                        if (fragment != null || !(view3.getParent() instanceof View)) {
                                            break;
                                        }
                                        view3 = (View) view3.getParent();
                                    }
                                    arrayMap2.clear();
                                    if (fragment == null) {
                                        requestManager = retriever.get(activity);
                                    } else {
                                        // A matched platform fragment with no activity is rejected
                                        // with IllegalArgumentException before any load.
                                        if (fragment.getActivity() == null) {
                                            throw new IllegalArgumentException("You cannot start a load on a fragment before it is attached");
                                        }
                                        if (Util.isOnBackgroundThread()) {
                                            requestManager = retriever.get(fragment.getActivity().getApplicationContext());
                                        } else {
                                            if (fragment.getActivity() != null) {
                                                fragment.getActivity();
                                                waiter.getClass();
                                            }
                                            android.app.FragmentManager childFragmentManager2 = fragment.getChildFragmentManager();
                                            requestManager = retriever.get(fragment);
                                        }
                                    }
                                }
                            } else {
                                // No hosting activity was found, so the load falls back to the
                                // application context.
                                requestManager = retriever.get(view.getContext().getApplicationContext());
                            }
                        }
                        RequestManager glideRequests = requestManager;
                        // Items whose uploading status is not 0 load from the local file path in
                        // getUrl. Other items use a small-size photo URL that the holder's
                        // callbacks build from the media id.
                        RequestBuilder load = mediaModel.getUploadingStatus() != 0 ? glideRequests.load(new File(mediaModel.getUrl())) : glideRequests.load(((MediaUrlBuilder) mediaViewHolder.callbacks).buildPhotoUrl(mediaModel.getId(), SizeOption.Small));
                        // Loads into the secondary icon with default request options.
                        load.apply(new RequestOptions()).into(target);
                        return;
                    }
                    i3 -= arrayList2.size();
                } else {
                    // Reached when the position runs past the media of every section, which means
                    // the stored positions and the sections disagree.
                    throw new RuntimeException("Wrong calculation for sections, cannot find Media for position: " + i);
                }
            }
        } else if (viewHolder instanceof TextViewHolder) {
            TextViewHolder textViewHolder = (TextViewHolder) viewHolder;
            Iterator it2 = arrayList.iterator();
            MediaSection section = null;
            while (true) {
                if (it2.hasNext()) {
                    Object next = it2.next();
                    // Header rows are matched by exact section position.
                    if (((MediaSection) next).position == i) {
                        section = (MediaSection) next;
                        break;
                    }
                } else {
                    break;
                }
            }
            if (section != null) {
                // The header shows the section's month and year in the same format that grouping
                // uses.
                String formatDate = AppUtilsKt.formatDate(section.date, "MMM yyyy", null);
                textViewHolder.binding.label.setText(formatDate);
                return;
            }
            // Thrown when no section header sits at this position.
            throw new NoSuchElementException("Collection contains no element matching the predicate.");
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder viewHolder;

        ConversationScreensKt.checkParameterNotNull(viewGroup, "parent");
        // View type 0 builds media rows and 1 builds header rows, the same values that
        // getItemViewType returns.
        if (i == 0) {
            int i2 = MediaViewHolder.INITIAL_POSITION;
            LoadMoreListener loadMoreListener = this.listener;
            ConversationScreensKt.checkParameterNotNull(loadMoreListener, "listener");
            Marker marker = this.resolver;
            ConversationScreensKt.checkParameterNotNull(marker, "resolver");
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(2131558712, viewGroup, false);
            ConversationScreensKt.requireNotNull(view);
            // Each media holder receives the adapter's listener and resolver.
            viewHolder = new MediaViewHolder(view, loadMoreListener, marker);
        } else if (i == 1) {
            viewHolder = new TextViewHolder(SectionHeaderBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup));
        } else {
            // Any other view type is rejected.
            throw new IllegalArgumentException("Unknown viewType: " + i);
        }
        return viewHolder;

    }
}
