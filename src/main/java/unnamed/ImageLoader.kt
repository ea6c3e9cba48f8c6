/*
 * Loads a drawable into an ImageView through Glide, which ties the request to the given context.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide

object ImageLoader {
    fun load(context: Context, drawable: Drawable?, target: ImageView) {
        Glide.with(context).load(drawable).into(target)
    }
}
