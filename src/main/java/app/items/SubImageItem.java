/*
 * Shows one image under a header: either a manufacturer logo at a fixed height or a content image
 * sized from its stored width. The constructor builds the URL once by joining the base URI (or a
 * default host when the base is empty) with the image's own path. Binding picks the loading path
 * by type, sets horizontal centring and, if the item is clickable, opens the image through
 * DocumentActions on tap. Filtering never matches.
 */
package app.items;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import eu.davidea.flexibleadapter.helpers.AnimatorHelper;
import app.adapter.holder.FlexibleItemHolder;
import app.api.BackendUrl;
import app.imagecache.ImageSignature;
import app.imageloading.ImageLoader;
import logging.Logger;
import app.res.LayoutIds;
import app.res.ViewIds;
import documents.DocumentActions;
import formatting.DocumentFormatter;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import fi.galrevel.pf.model.realm.Image;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class SubImageItem extends SubItem {
    public enum ImageType {
        MANUFACTURER_LOGO,
        CONTENT_IMAGE
    }
    /**
     * Day-level date text used as the logo's loader signature, so the signature changes only when
     * the calendar day changes.
     */
    private static final DateFormat DATE_FORMAT = new SimpleDateFormat("dd.MM.yyyy");
    private final ImageType imageType;
    private final Image image;
    private final String title;
    private final boolean centered;
    private final DocumentActions documentActions;
    private final Context context;
    private final Boolean clickable;
    private final String imageUrl;

    public SubImageItem(ImageType type, String id, Image image, String baseUri, String title, boolean centered,
                        DocumentActions documentActions, Context context, Boolean clickable) {
        super(id);
        this.imageType = type;
        this.image = image;
        this.title = title;
        this.centered = centered;
        this.documentActions = documentActions;
        this.context = context;
        this.clickable = clickable;
        // An empty base URI falls back to the default image host; baseUri and image must not be
        // null here.
        this.imageUrl = DocumentFormatter.joinUrl(baseUri.isEmpty() ? BackendUrl.of("https://images.storage.example") : baseUri, image.realmGet$uri());
        Logger.debug("ImageUri: %s", this.imageUrl);
    }

    private void onImageClicked(View view) {
        documentActions.openImage(imageUrl, title);
    }

    private void loadContentImage(ImageViewHolder holder) {
        // A holder that showed a logo keeps its fixed height, so the layout's height is restored.
        ViewGroup.LayoutParams params = holder.imageView.getLayoutParams();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        holder.imageView.setLayoutParams(params);
        int width;

        // A missing or non-positive width means ORIGINAL_SIZE. Otherwise the dp width becomes
        // pixels for both sides: 200 dp at 320 dpi gives 400 px, so resize(400, 400).
        if (this.image.realmGet$width() != null) {
            width = this.image.realmGet$width();
        } else {
            width = 0;
        }

        if (width > 0) {
            width = (int) dpToPx(width, context);
        } else {
            width = ImageLoader.ORIGINAL_SIZE;
        }

        ImageLoader.with(context).load(imageUrl).resize(width, width).into(holder.imageView);
    }

    private void loadLogoImage(ImageViewHolder holder) {
        // Fixes the view at 100 dp (300 px at 480 dpi) and resizes to that height, keeping the
        // original width.
        int height = (int) dpToPx(100, context);
        ViewGroup.LayoutParams params = holder.imageView.getLayoutParams();
        params.height = height;
        holder.imageView.setLayoutParams(params);
        final String signature = DATE_FORMAT.format(new Date());

        Logger.debug("Manufacturer logo signature: %s", signature);

        ImageLoader.with(context).load(imageUrl)
                .resize(ImageLoader.ORIGINAL_SIZE, height).signature(new ImageSignature(signature))
                .into(holder.imageView);
    }

    private static float dpToPx(float dp, Context context) {
        // The scale is densityDpi over the 160 dpi baseline, so at 160 dpi 1 dp is 1 px.
        return dp * (context.getResources().getDisplayMetrics().densityDpi / 160f);
    }

    @Override
    public FlexibleItemHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return new ImageViewHolder(view, adapter);
    }

    @Override
    public int getLayoutRes() {
        return LayoutIds.item_sub_image;
    }

    @Override
    public boolean filter(Serializable constraint) {
        return filter((String) constraint);
    }

    @Override
    public void onBindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        bindViewHolder(adapter, (FlexibleItemHolder) holder, position, payloads);
    }

    @Override
    public String toString() {
        return "SubImageItem[" + super.toString() + "]";
    }

    public void bindViewHolder(FlexibleAdapter adapter, FlexibleItemHolder holder, int position, List payloads) {
        // Without an image, the holder is left unchanged.
        if (image == null) {
            return;
        }

        ImageViewHolder imageHolder = (ImageViewHolder) holder;

        if (imageType == ImageType.MANUFACTURER_LOGO) {
            loadLogoImage(imageHolder);
        } else {
            loadContentImage(imageHolder);
        }

        // The image view must sit in a RelativeLayout, or this cast fails.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageHolder.imageView.getLayoutParams();
        params.addRule(RelativeLayout.CENTER_HORIZONTAL, this.centered ? 1 : 0);
        // Non-clickable items set a null listener, which also drops one left by an earlier bind.
        imageHolder.imageView.setOnClickListener(this.clickable ? this::onImageClicked : null);
    }

    public boolean filter(String constraint) {
        return false;
    }

    final static class ImageViewHolder extends FlexibleItemHolder {
        public final ImageView imageView;

        public ImageViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            imageView = view.findViewById(ViewIds.sub_image);
        }

        @Override
        public void scrollAnimators(List payloads, int index, boolean wasInserted) {
            // Rows fade in from alpha 0 as they scroll into view.
            AnimatorHelper.alphaAnimator(payloads, itemView, 0f);
        }
    }
}
