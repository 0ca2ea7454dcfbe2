/*
 * Adds spacing around RecyclerView grid cells: each cell's left and right offsets come from its
 * column, so every column gets an equal share of the side spacing, and every row after the first
 * gets a top gap.
 */
package travel.epsdfo.note.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * recyclerview cell 间距处理
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Number of columns; position modulo this value gives the column, and it must not be zero.
     */
    private int spanCount;
    private int sideSpacing;
    private int topSpacing;


    public GridSpacingItemDecoration(int spanCount,int topSpacing,int sideSpacing) {
        this.spanCount = spanCount;
        this.topSpacing = topSpacing;
        this.sideSpacing = sideSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // With spanCount 3 and sideSpacing 30, columns 0, 1 and 2 get left 0/10/20 and right
        // 20/10/0, so each inner gap sums to 30 and the outer edges stay 0.
        outRect.left = sideSpacing * column / spanCount;
        outRect.right = sideSpacing - (column + 1) * sideSpacing / spanCount;
        // Only the first spanCount positions form the top row, so they get no top offset.
        if (position >= spanCount) {
            outRect.top = topSpacing;
        }
    }

}
