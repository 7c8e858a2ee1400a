/*
 * Concrete binding for item_video_layout that maps a Video onto the thumbnail, background,
 * duration, title and channel views. setVideo sets bit 1 and invalidateAll sets bit 2. When either
 * bit is set, executeBindings walks the video's title, duration and cover art with a null check at
 * each step, then applies every value at once. The channel-info layout and the selection border
 * are only looked up by id.
 */
package com.talbevio.aparat.tv.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.imageview.ShapeableImageView;
import com.talbevio.aparat.tv.R;
import com.talbevio.aparat.tv.core.model.CoverArt;
import com.talbevio.aparat.tv.core.model.Duration;
import com.talbevio.aparat.tv.core.model.Image;
import com.talbevio.aparat.tv.core.model.Title;
import com.talbevio.aparat.tv.core.model.Video;

import adapters.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemVideoLayoutBindingImpl extends ItemVideoLayoutBinding {
    private long mDirtyFlags;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These two views fill slots 6 and 7. Slots 0 to 5 come from binding tags, which gives the
        // eight slots requested from mapBindings.
        sViewsWithIds.put(R.id.layout_item_video_channel_info, 6);
        sViewsWithIds.put(R.id.image_view_video_selected_border, 7);
    }

    public ItemVideoLayoutBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, sViewsWithIds));
    }

    @Override
    public void setVideo(Video video) {
        this.video = video;
        synchronized (this) {
            // Bit 1 marks the video as changed. executeBindings() tests it through mask 3, which is bit 1 plus
            // bit 2.
            this.mDirtyFlags |= 1;
        }
        // The notified id 3 equals the id that setVariable accepts for the video, so both entry
        // points report the same property.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than 3 returns false, telling the caller this layout has no such variable.
        if (variableId == 3) {
            setVideo((Video) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        String channelTitle = null;
        String thumbnailUrl = null;
        String durationTime = null;
        boolean enableBackground = false;
        Video videoData = video;
        String itemTitle = null;

        // Each nested getter is guarded, so a missing link yields null for just that value.
        // Example: a video with a title but no cover art gives a title text, a null coverImage and
        // therefore a null thumbnail URL. enableBackground still takes the video's own flag.
        if ((dirtyFlags & 3) != 0) {
            if (videoData != null) {
                enableBackground = videoData.isBackgroundEnabled();
                Title title = videoData.getTitle();
                itemTitle = (title != null) ? title.getPersian() : null;
                Duration duration = videoData.getDuration();
                CoverArt cover = videoData.getCoverArt();

                channelTitle = videoData.getChannelName();
                Image coverImage = (cover != null) ? cover.getCoverImage() : null;

                durationTime = (duration != null) ? duration.getReadable() : null;
                thumbnailUrl = (coverImage != null) ? coverImage.getUrl() : null;
            }
        }

        if ((dirtyFlags & 3) != 0) {
            BindingAdapters.loadThumbnail(thumbnail, thumbnailUrl);
            // enableBackground stays false whenever the video is null, so a cleared item passes
            // false here.
            BindingAdapters.setBackgroundEnabled(backgroundImage, enableBackground);
            TextViewBindingAdapter.setText(durationText, durationTime);
            TextViewBindingAdapter.setText(titleText, itemTitle);
            TextViewBindingAdapter.setText(channelText, channelTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    private ItemVideoLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ShapeableImageView) bindings[1]
            , (ImageView) bindings[5]
            , (ImageView) bindings[7]
            , (ConstraintLayout) bindings[6]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        // -1 sets every bit until invalidateAll below writes 2.
        this.mDirtyFlags = -1;
        // The views found by binding tags have their tags cleared. channelInfo and selectedBorder
        // were found by id and are not touched.
        this.thumbnail.setTag(null);
        this.backgroundImage.setTag(null);
        this.rootLayout.setTag(null);
        this.durationText.setTag(null);
        this.titleText.setTag(null);
        this.channelText.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

}
