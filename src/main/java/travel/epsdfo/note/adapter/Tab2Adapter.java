/*
 * Binds Tab2Model rows into item_tab2 with a 1-based row number. It shows or hides two per-row
 * views, view1 and view2, based on the row position and lastIndex. The owner sets lastIndex
 * through setLastIndex, which rebinds every row, so convert always applies the latest value.
 */
package travel.epsdfo.note.adapter;

import android.annotation.SuppressLint;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import travel.epsdfo.note.R;
import travel.epsdfo.note.entity.Tab2Model;

public class Tab2Adapter extends BaseQuickAdapter<Tab2Model, BaseViewHolder> {

    /**
     * Starts at 0 until setLastIndex is called; 0, 1 and values above 1 each take a different
     * branch in convert.
     */
    private int lastIndex;

    public Tab2Adapter(List<Tab2Model> data) {
        super(R.layout.item_tab2, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Tab2Model model) {
        baseViewHolder.setText(R.id.time, model.getTime());
        baseViewHolder.setText(R.id.title, model.getTitle());
        baseViewHolder.setText(R.id.content, model.getContent());
        // getAdapterPosition is 0-based, so the first row shows "1".
        baseViewHolder.setText(R.id.no, (baseViewHolder.getAdapterPosition() + 1) + "");

        int position = baseViewHolder.getAdapterPosition();
        // A recycled row may still hide views for the row it showed before, so both start visible.
        baseViewHolder.getView(R.id.view1).setVisibility(View.VISIBLE);
        baseViewHolder.getView(R.id.view2).setVisibility(View.VISIBLE);
        // With lastIndex 0, only row 0 hides both views; other rows keep both from the reset
        // above.
        if (lastIndex == 0 && position == 0) {
            baseViewHolder.getView(R.id.view1).setVisibility(View.GONE);
            baseViewHolder.getView(R.id.view2).setVisibility(View.GONE);
        }

        // With lastIndex 1, row 0 hides view1 and keeps view2, and row 1 hides view2.
        if (lastIndex == 1) {
            if (position == 0) {
                baseViewHolder.getView(R.id.view1).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.view2).setVisibility(View.VISIBLE);
            }
            if (position == (lastIndex)) {
                baseViewHolder.getView(R.id.view2).setVisibility(View.GONE);
            }
        }
        // With lastIndex 3, for example, row 0 hides view1, rows 1 and 2 keep both views, and row
        // 3 hides view2.
        if (lastIndex > 1) {
            if (position == 0) {
                baseViewHolder.getView(R.id.view1).setVisibility(View.GONE);
            }
            if (position == lastIndex - 1) {
                baseViewHolder.getView(R.id.view2).setVisibility(View.VISIBLE);
                baseViewHolder.getView(R.id.view1).setVisibility(View.VISIBLE);
            }
            if (position == (lastIndex)) {
                baseViewHolder.getView(R.id.view2).setVisibility(View.GONE);
            }

        }
    }

    /**
     * A full refresh is needed because visibility on rows already on screen depends on lastIndex;
     * otherwise they keep the old state until rebound.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setLastIndex(int lastIndex) {
        this.lastIndex = lastIndex;
        notifyDataSetChanged();
    }
}
