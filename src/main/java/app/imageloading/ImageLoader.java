/*
 * Fetches an image over HTTP on RxJava's io scheduler, decodes and scales it there, then on the
 * main thread stores it in a process-wide memory cache and shows it if the view still asks for it.
 * The client and the cache are static, so every ImageLoader and every Load shares them, and with()
 * only starts the chain. Load collects url, target size and signature, and into() turns them into
 * one key that serves both the cache lookup and the view's tag.
 */
package app.imageloading;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;
import android.widget.ImageView;

import app.imagecache.ImageSignature;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import logging.Logger;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Loads images from the web into image views: fetched with OkHttp off the main thread, decoded,
 * scaled to the size asked for and kept in a memory cache. Usage:
 * {@code ImageLoader.with(context).load(url).resize(w, h).signature(s).into(view)}.
 */
public final class ImageLoader {
    /**
     * As a resize dimension: no limit on that side.
     */
    public static final int ORIGINAL_SIZE = Integer.MIN_VALUE;

    /**
     * One client for all loads, so connections and threads are reused from image to image.
     */
    private static final OkHttpClient client = new OkHttpClient();

    /**
     * An eighth of the heap, counted in bytes of decoded pixels.
     */
    private static final LruCache<String, Bitmap> cache =
            new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
                @Override
                protected int sizeOf(String key, Bitmap bitmap) {
                    // Counts decoded pixel bytes: a 1000x500 bitmap decoded as ARGB_8888 weighs
                    // 2,000,000 against the limit, which is 32 MB on a 256 MB heap.
                    return bitmap.getByteCount();
                }
            };

    private ImageLoader() {
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader();
    }

    public Load load(String url) {
        return new Load(url);
    }

    /**
     * One image load being set up.
     */
    public static final class Load {
        private final String url;
        private int width = ORIGINAL_SIZE;
        private int height = ORIGINAL_SIZE;
        private ImageSignature signature;

        private Load(String url) {
            this.url = url;
        }

        /**
         * Scales the image to fit in width x height, keeping its proportions. ORIGINAL_SIZE leaves
         * that side free.
         */
        public Load resize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Load signature(ImageSignature signature) {
            this.signature = signature;
            return this;
        }

        /**
         * Shows the image in the view once it is there. The view is tagged with this load, so a view
         * that has since been given another image keeps that one.
         */
        public void into(ImageView view) {
            // Every setting is in the key, so the same URL at two sizes or with two signatures is
            // cached twice; an unset signature appears as "null" and an unset side as
            // ORIGINAL_SIZE's number.
            final String key = url + "|" + signature + "|" + width + "x" + height;
            // Tagging comes first, also on a cache hit, so a load still in flight for this view's
            // previous key finds a different tag and leaves the view alone.
            view.setTag(key);
            Bitmap cached = cache.get(key);
            if (cached != null) {
                view.setImageBitmap(cached);
                return;
            }
            // fetch runs on the io scheduler and the callbacks on the main thread, where the cache
            // is written and the view touched; a failure is only logged and the view keeps what it
            // showed.
            Single.fromCallable(this::fetch)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(bitmap -> {
                        // Cached even when the view has moved on, so the next request for this key
                        // is a hit.
                        cache.put(key, bitmap);
                        if (key.equals(view.getTag())) {
                            view.setImageBitmap(bitmap);
                        }
                    }, error -> Logger.logException(error, "Loading image " + url + " failed"));
        }

        private Bitmap fetch() throws Exception {
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                // Any status outside 2xx becomes an error, so an error page is never decoded as an
                // image.
                if (!response.isSuccessful()) {
                    throw new java.io.IOException("HTTP " + response.code());
                }
                byte[] bytes = response.body().bytes();
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                // decodeByteArray gives null for bytes it cannot decode.
                if (bitmap == null) {
                    throw new java.io.IOException("Not an image");
                }
                return scale(bitmap);
            }
        }

        private Bitmap scale(Bitmap bitmap) {
            float scale = 1f;
            // Each bounded side gives a ratio and the smaller wins, so the image fits both:
            // 2000x1000 into 500x500 gives min(0.25, 0.5) = 0.25, i.e. 500x250; with only height
            // 300 bounded it is 0.3, i.e. 600x300. Smaller images are scaled up the same way.
            if (width != ORIGINAL_SIZE) {
                scale = (float) width / bitmap.getWidth();
            }
            if (height != ORIGINAL_SIZE) {
                float heightScale = (float) height / bitmap.getHeight();
                scale = width != ORIGINAL_SIZE ? Math.min(scale, heightScale) : heightScale;
            }
            // With both sides ORIGINAL_SIZE, or an exact fit, the decoded bitmap is returned as
            // is.
            if (scale == 1f) {
                return bitmap;
            }
            // Rounded sides are kept at 1 pixel or more, so a tiny ratio never asks for an empty
            // bitmap.
            return Bitmap.createScaledBitmap(bitmap,
                    Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
    }
}
