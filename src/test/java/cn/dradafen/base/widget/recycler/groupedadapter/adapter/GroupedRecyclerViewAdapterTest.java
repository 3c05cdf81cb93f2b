/*
 * Checks how GroupedRecyclerViewAdapter maps flat positions to groups, and which range events its
 * notify methods send. The Groups subclass has two groups with headers, and only group 0 has a
 * footer. Child counts are kept in a mutable array, so a test can change a count and then call the
 * matching notify method. Layout ids are 0 and the binders are empty because only positions and
 * counts are checked.
 */
package cn.dradafen.base.widget.recycler.groupedadapter.adapter;

import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import cn.dradafen.base.act.adapter.BaseViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GroupedRecyclerViewAdapterTest {

    /** Two groups with a header and 2 and 3 children; group 0 has a footer. */
    private static class Groups extends GroupedRecyclerViewAdapter {
        /**
         * The counts are read through getChildrenCount; changing an entry takes effect in the
         * adapter only as the tests show below.
         */
        int[] children = {2, 3};

        Groups() { super(RuntimeEnvironment.getApplication()); }
        public int getGroupCount() { return 2; }
        public int getChildrenCount(int g) { return children[g]; }
        public boolean hasHeader(int g) { return true; }
        public boolean hasFooter(int g) { return g == 0; }
        public int getHeaderLayout(int t) { return 0; }
        public int getFooterLayout(int t) { return 0; }
        public int getChildLayout(int t) { return 0; }
        public void onBindHeaderViewHolder(BaseViewHolder h, int g) { }
        public void onBindFooterViewHolder(BaseViewHolder h, int g) { }
        public void onBindChildViewHolder(BaseViewHolder h, int g, int c) { }
    }

    @Test
    public void rowsFollowGroupsAndCollapsingRemovesOnlyThatGroupsChildren() {
        Groups adapter = new Groups();
        // Layout: group 0 is header 0, children 1 and 2, footer 3; group 1 is header 4 and
        // children 5 to 7, giving 8 rows.
        assertEquals(8, adapter.getItemCount());
        assertEquals(GroupedRecyclerViewAdapter.TYPE_FOOTER, adapter.getItemViewType(3));
        assertEquals(GroupedRecyclerViewAdapter.TYPE_HEADER, adapter.getItemViewType(4));
        assertEquals(1, adapter.getGroupPositionForPosition(7));
        assertEquals(4, adapter.getPositionForGroupHeader(1));

        final int[] removed = new int[2];
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            public void onItemRangeRemoved(int start, int count) { removed[0] = start; removed[1] = count; }
        });
        adapter.children[1] = 0;
        // The count is set to 0 before notifying. The removal starts after group 1's header at 5
        // and covers its former 3 children, leaving 5 rows.
        adapter.notifyChildrenRemoved(1);
        assertEquals(5, removed[0]);
        assertEquals(3, removed[1]);
        assertEquals(5, adapter.getItemCount());
    }

    @Test
    public void anExpandCountedBeforeItIsToldStillInsertsItsChildren() {
        Groups adapter = new Groups();
        assertEquals(8, adapter.getItemCount());
        final int[] inserted = new int[2];
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            public void onItemRangeInserted(int start, int count) { inserted[0] = start; inserted[1] = count; }
        });
        adapter.children[1] = 5;
        // The count is expected to stay 8 until the adapter is told about the change.
        assertEquals(8, adapter.getItemCount());
        adapter.notifyChildrenInserted(1);
        // The 2 new children follow the existing 3, so they start at 5 + 3 = 8 and bring the total
        // to 10.
        assertEquals(8, inserted[0]);
        assertEquals(2, inserted[1]);
        assertEquals(10, adapter.getItemCount());
        adapter.children[0] = 0;
        adapter.notifyDataChanged();
        // notifyDataChanged recounts everything. Group 0 is now header plus footer (2) and group 1
        // is header plus 5 children (6), which gives 8.
        assertEquals(8, adapter.getItemCount());
    }
}
