/*
 * Drives an editable history list where a HistoryMemo carries title and memo text and HistoryImage
 * items show photos. The constructor puts an empty memo at position 0, so the list starts with one
 * memo row. Each item class maps to its own view type, which picks the holder class, and binding
 * then switches on that holder class. Memo rows write typed text back into their item through text
 * watchers, while image rows load with Glide and send taps to SectionItemClickListener.
 */
package app.history.adapter2

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.BaseRequestOptions
import com.bumptech.glide.request.RequestOptions
import app.image.ItemState
import app.ui.adapter.holder.HeaderViewHolder
import app.ui.adapter.holder.ImageItemLoader
import app.ui.adapter.holder.ImageItemViewHolder
import app.history.model.HistoryImage
import app.history.model.HistoryMemo
import app.ui.base.adapter.BaseAdapter
import app.ui.base.adapter.BaseViewHolder
import app.databinding.VhHistoryImageBinding
import app.databinding.VhHistoryMemoBinding
import com.selmerex.koreamapv2.R

class HistoryEditAdapter : BaseAdapter() {

    @JvmField
    var imageListener: ImageItemViewHolder.OnItemClickListener? = null

    init {
        // Inserted at index 0 during construction, so the memo row comes first ahead of anything
        // added later.
        val initMemo = HistoryMemo("")
        items.add(0, initMemo)
    }

    /**
     * An item of any other class throws here, so only HistoryImage and HistoryMemo may be put in
     * items.
     */
    override fun getItemViewType2(position: Int): Int = when (items[position]) {

        is HistoryImage -> {
            1323
        }
        is HistoryMemo -> {
            3213
        }

        else -> throw RuntimeException("not found viewType") // ItemViewType 구현 필요
    }

    override fun onBindItemWithPayloads(holder: BaseViewHolder<*, *>, position: Int, payloads: List<Any?>) {
    }

    override fun onBindItem(holder: BaseViewHolder<*, *>, position: Int) {
        when {
            // The item is cast by position without a check; the view type mapping keeps image
            // holders paired with HistoryImage items.
            holder is ImageItemViewHolder -> {
                val item = items[position] as HistoryImage
                val binding = holder.binding as VhHistoryImageBinding
                val imageView: ImageView = binding.imageView

                // build the load options for this item, then load its url with both transformations applied
                val builder = ItemState()
                // The loader fills builder before label and type are read from it, so this
                // call must stay first.
                ImageItemLoader(item).invoke(builder)
                // builder.label is the load source, and builder.type is a dimension resource id
                // that becomes the corner radius in pixels.
                val request: RequestBuilder<Drawable> = Glide.with(imageView).load(builder.label)
                val requestOptions: BaseRequestOptions<RequestOptions> = RequestOptions()
                val transformations = arrayOf<Transformation<Bitmap>>(
                    CenterCrop(),
                    RoundedCorners(imageView.context.resources.getDimensionPixelSize(builder.type))
                )
                // CenterCrop runs before RoundedCorners, so the image is first cropped to fill the
                // view and its corners are rounded afterwards.
                requestOptions.transform(MultiTransformation(*transformations))
                request.apply(requestOptions).into(imageView)

            }
            holder is HeaderViewHolder -> {
                val item = items[position] as HistoryMemo
                val binding = holder.binding as VhHistoryMemoBinding
                // setText fires the watchers added in onCreateItemViewHolder, which write the same
                // text back into this item.
                binding.idInput.setText(item.title)
                binding.passwordInput.setText(item.memo)
                // Title and memo must both be non-null here; a null value throws at the !! after
                // setText has already run.
                binding.idInput.setSelection(item.title!!.length) // 커서가 마지막에 있게
                binding.passwordInput.setSelection(item.memo!!.length)
            }

        }
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*, *> {

        val viewHolder = when (viewType) {
            1323 -> {
                val binding = DataBindingUtil.inflate<VhHistoryImageBinding>(LayoutInflater.from(parent.context), R.layout.vh_history_image, parent, false)
                val holder = ImageItemViewHolder(binding)
                // Registered once, when the holder is created, rather than on every bind.
                holder.binding.imageView.setOnClickListener(SectionItemClickListener(this, holder))

                holder
            }

            3213 -> {
                val binding = DataBindingUtil.inflate<VhHistoryMemoBinding>(LayoutInflater.from(parent.context), R.layout.vh_history_memo, parent, false)
                val holder = HeaderViewHolder(binding)

                // The watchers look the item up through holder.adapterPosition on every change, so
                // one pair of listeners follows the holder through recycling; an item at that
                // position that is not a HistoryMemo throws ClassCastException.
                holder.binding.passwordInput.addTextChangedListener(object : TextWatcher {
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        val item = getItem(holder.adapterPosition) as HistoryMemo
                        item.memo = s.toString()
                    }
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                    }
                })
                holder.binding.idInput.addTextChangedListener(object : TextWatcher {
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        val item = getItem(holder.adapterPosition) as HistoryMemo
                        item.title = s.toString()
                    }
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                    }
                })

                holder
            }
            else -> throw RuntimeException("not found viewType") // ItemViewType 구현 필요
        }

        return viewHolder
    }
}
