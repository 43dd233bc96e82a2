/*
 * Swaps between two stacked images with a slide animation as new image URLs arrive. Each
 * transition loads the URL into the hidden view with Glide. Only once the drawable is ready does a
 * posted showNext bring that view in. The action field holds the pending switch, so a new load can
 * cancel it.
 */
package ie.welvitec.welvitec_android.features.previous_orders.view.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.ViewSwitcher
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import ie.welvitec.welvitec_android.R

/**
 * This class is used for the logic of transitioning from 2 imageViews together
 */
class OrderStatusImagesViewSwitcher(context: Context?, attrs: AttributeSet?) :
    ViewSwitcher(context, attrs) {

    // The switch posted for the last image loaded, until it runs
    private var action: Runnable? = null

    init {
        setTransition()
        addImageViews()
    }


    override fun addView(child: View?) {
        super.addView(child)

        // The first child added starts visible and the second hidden, so the switcher opens on one
        // image.
        child?.visibility = if (childCount == 1) View.VISIBLE else View.INVISIBLE
    }

    /**
     * A failed load posts no switch, so the current image stays shown.
     */
    fun transition(imageUrl: String) {
        (nextView as? ImageView)?.let {
            loadImage(it, imageUrl, TranslateImageViewWhenReady(it))
        }
    }

    private fun setTransition() {
        inAnimation = AnimationUtils.loadAnimation(
            context,
            R.anim.anim_enter_from_right
        )
        outAnimation = AnimationUtils.loadAnimation(
            context,
            R.anim.anim_exit_to_left
        )
    }

    private fun addImageViews() {
        // Exactly two children are needed, since ViewSwitcher alternates between two views.
        addView(ImageView(context))
        addView(ImageView(context))
    }

    private fun loadImage(
        imageView: ImageView,
        imageUrl: String,
        listener: RequestListener<Drawable>
    ) {
        // DiskCacheStrategy.ALL keeps both source and decoded images, so a URL seen before can
        // come from disk.
        Glide.with(imageView)
            .load(imageUrl)
            .listener(listener)
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
            .into(imageView)
    }

    inner class TranslateImageViewWhenReady(private val imageView: ImageView) :
        RequestListener<Drawable> {

        init {
            // A switch still pending from an earlier load is dropped, so one image loaded after
            // another switches once.
            action?.let { imageView.removeCallbacks(it) }
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            // Posting defers the switch until after Glide has set the drawable on the view.
            action = Runnable { showNext() }
            imageView.post(action)
            // Returning false lets Glide go on to set the drawable on the target.
            return false
        }

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            return false
        }

    }
}
