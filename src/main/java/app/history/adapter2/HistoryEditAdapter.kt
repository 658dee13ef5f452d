package app.history.adapter2

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import app.glide.GlideRequestBuilder
import app.glide.GlideRequestProvider
import app.image.ItemState
import app.ui.adapter.holder.HeaderViewHolder
import app.ui.adapter.holder.ImageItemLoader
import app.ui.adapter.holder.ImageItemViewHolder
import app.history.model.HistoryImage
import app.history.model.HistoryMemo
import app.ui.base.adapter.BaseAdapter
import app.ui.base.adapter.BaseViewHolder
import com.selmerex.koreamapv2.databinding.VhHistoryImageBinding
import com.selmerex.koreamapv2.databinding.VhHistoryMemoBinding
import f.g.a.o.t
import f.g.a.o.x.c.z

class HistoryEditAdapter : BaseAdapter() {

    var imageListener: ImageItemViewHolder.OnItemClickListener? = null

    /**
     * The list always starts with one empty memo at position 0, ahead of any images added later.
     */
    init {
        val initMemo = HistoryMemo("")
        items.add(0, initMemo)
    }

    /**
     * Items that are neither HistoryImage nor HistoryMemo throw; these numbers must match the
     * cases in onCreateItemViewHolder.
     */
    override fun getItemType(position: Int): Int = when (items[position]) {

        is HistoryImage -> {
            1323
        }
        is HistoryMemo -> {
            3213
        }

        else -> throw RuntimeException("not found viewType") // ItemViewType 구현 필요
    }

    override fun onBindItemWithPayloads(holder: BaseViewHolder<*, *>, position: Int, payloads: MutableList<Any>) {
    }

    override fun onBindItem(holder: BaseViewHolder<*, *>, position: Int) {
        when {
            holder is ImageItemViewHolder -> {
                val item = items[position] as HistoryImage
                val binding = holder.binding as VhHistoryImageBinding
                val imageView: ImageView = binding.image

                // build the load options for this item, then load its url with both transformations applied
                val builder = ItemState()
                // The loader fills builder before url() and radiusRes are read from it, so this
                // call must stay first.
                ImageItemLoader(item).invoke(builder)
                val request: GlideRequestBuilder<Drawable> = (f.g.a.c.f(imageView) as GlideRequestProvider).o(builder.url())
                val requestOptions: f.g.a.s.a<f.g.a.s.f_2> = f.g.a.s.f_2()
                // The corner radius comes from a dimension resource, converted to pixels for this
                // view's display.
                val transformations = arrayOf<t<Bitmap>>(
                    f.g.a.o.x.c.i_2(),
                    z(imageView.context.resources.getDimensionPixelSize(builder.radiusRes))
                )
                requestOptions.C(f.g.a.o.n_2(*transformations), true)
                request.V(requestOptions).N(imageView)

            }
            holder is HeaderViewHolder -> {
                val item = items[position] as HistoryMemo
                val binding = holder.binding as VhHistoryMemoBinding
                // Setting the text also fires the watchers added in onCreateItemViewHolder. Title
                // and content must be non-null for the selection calls below.
                binding.mTitleText.setText(item.title)
                binding.mSubtitleText.setText(item.content)
                binding.mTitleText.setSelection(item.title!!.length) // 커서가 마지막에 있게
                binding.mSubtitleText.setSelection(item.content!!.length)
            }

        }
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*, *> {

        val viewHolder = when (viewType) {
            1323 -> {
                val binding = VhHistoryImageBinding.inflate(LayoutInflater.from(parent.context))
                val holder = ImageItemViewHolder(binding)
                // The listener gets the adapter and holder rather than an item, so one listener
                // per holder serves every bind.
                holder.binding.image.setOnClickListener(ImageItemClickListener(this, holder))

                holder
            }

            3213 -> {
                val binding = VhHistoryMemoBinding.inflate(LayoutInflater.from(parent.context))
                val holder = HeaderViewHolder(binding)

                // Watchers are added once per holder and look the item up by the current adapter
                // position on every change, so a recycled holder writes into whichever memo it now
                // shows.
                holder.binding.mSubtitleText.addTextChangedListener(object : TextWatcher {
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        val item = getItem<Any>(holder.adapterPosition) as HistoryMemo
                        item.content = s.toString()
                    }
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                    }
                })
                holder.binding.mTitleText.addTextChangedListener(object : TextWatcher {
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        val item = getItem<Any>(holder.adapterPosition) as HistoryMemo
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
