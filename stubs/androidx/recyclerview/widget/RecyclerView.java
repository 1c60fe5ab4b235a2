// Stand-in for the RecyclerView widget: one holder per item, laid out in a row, a column or a grid.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends LinearLayout {

    public e_2 adapter;
    public LayoutManager layout;
    public final List<a0> holders = new ArrayList<>();

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(e_2 adapter) {
        if (this.adapter != null)
            this.adapter.a.view = null;
        this.adapter = adapter;
        if (adapter != null)
            adapter.a.view = this;
        rebuild();
    }

    public void setLayoutManager(LayoutManager layout) {
        this.layout = layout;
        rebuild();
    }

    public void setHasFixedSize(boolean fixed) {
    }

    public a0 findViewHolderForAdapterPosition(int position) {
        return position >= 0 && position < holders.size() ? holders.get(position) : null;
    }

    public void rebuild() {
        for (a0 holder : holders)
            holder.adapterPosition = -1;
        holders.clear();
        removeAllViews();
        if (adapter == null)
            return;
        int span = layout instanceof GridLayoutManager ? ((GridLayoutManager) layout).spanCount : 1;
        setOrientation(layout instanceof LinearLayoutManager ? ((LinearLayoutManager) layout).orientation : VERTICAL);
        LinearLayout row = null;
        int count = adapter.a();
        for (int i = 0; i < count; i++) {
            a0 holder = adapter.g(this, 0);
            holder.adapterPosition = i;
            holders.add(holder);
            adapter.f(holder, i);
            if (span <= 1) {
                addView(holder.a);
                continue;
            }
            if (i % span == 0) {
                row = new LinearLayout(getContext());
                row.setWeightSum(span);
                addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            ViewGroup.LayoutParams p = holder.a.getLayoutParams();
            LayoutParams cell = p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : generateDefaultLayoutParams();
            cell.width = 0;
            cell.weight = 1;
            row.addView(holder.a, cell);
        }
    }

    public void rebind(int position) {
        if (adapter != null && position >= 0 && position < holders.size())
            adapter.f(holders.get(position), position);
    }

    public abstract static class LayoutManager {
    }

    public static class AdapterDataObservable {
        public RecyclerView view;

        public void b() {
            if (view != null)
                view.rebuild();
        }
    }

    public abstract static class e_2 {
        public final AdapterDataObservable a = new AdapterDataObservable();

        public abstract int a();

        public abstract void f(a0 holder, int position);

        public abstract a0 g(ViewGroup parent, int type);

        public void d(int position) {
            if (a.view != null)
                a.view.rebind(position);
        }

        public void notifyDataSetChanged() {
            a.b();
        }

        public void notifyItemRemoved(int position) {
            a.b();
        }
    }

    public abstract static class a0 {
        public final View a;
        public int adapterPosition = -1;

        public a0(View itemView) {
            a = itemView;
        }

        public int e() {
            return adapterPosition;
        }
    }
}
