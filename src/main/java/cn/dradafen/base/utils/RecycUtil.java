/*
 * Scrolls a vertical RecyclerView so that a given adapter position lands either at the top offset
 * of a second list's child or near the middle. Each method reads the visible range from the
 * LinearLayoutManager and picks one of three cases: the target is at or above the first visible
 * row, inside the visible range, or below it. In the off-screen cases, scrollToPosition runs first
 * and the measured scroll is posted to the Handler 50 ms later. moveToPositAndTop and
 * moveToPositAndTop2 differ only in the assumed row height (47 dp versus 32 dp) and a log line.
 */
package cn.dradafen.base.utils;

import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecycUtil {
    /**
     * Scrolls recyc so the item at position lines up with the top offset (targetTop) of listView's child
     * at that same index. getChildAt takes a child index, so targetTop stays 0 when no such child is
     * laid out. The 50 ms delays let the layout place children after scrollToPosition before they
     * are measured.
     */
    public static void moveToPositAndTop2(int position, final LinearLayoutManager layoutM, final RecyclerView recyc, RecyclerView listView, Handler handler){
        final int first = layoutM.findFirstVisibleItemPosition();
        final int last =  layoutM.findLastVisibleItemPosition();

        int top = 0;
        View view = listView.getChildAt(position);
        if (view!=null){
            top = view.getTop();
        }
        final int targetTop = top;
        // For a target at or above the first visible row, the list jumps to it and then scrolls
        // back by position times a 32 dp row. For example, position 3 with a row of 64 px gives
        // scrollBy(0, -192).
        if (position <= first){
            recyc.scrollToPosition(position);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    int height = DisplayUtil.dip2px(recyc.getContext(), 32);
                    int scroll = -position*height;
                    recyc.scrollBy(0, scroll);
                }
            }, 50);

        }else if (position <= last) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Child indices count from the first visible row, so position minus first
                    // turns the adapter position into a child index. For example, first 4 and
                    // position 6 read child 2. Scrolling by its top minus targetTop brings that
                    // row to targetTop.
                    View view1 = recyc.getChildAt(position - first);
                    if (view1!= null) {
                        int top = view1.getTop();
                        int scroll = top -targetTop ;
                        recyc.smoothScrollBy(0, scroll);
                    }
                }
            }, 50);

        }else {
            // For a target below the visible range, first and last still hold the range from
            // before the jump. The child at last - first is therefore the row at the old visible
            // count minus one, and it is scrolled so its top moves to targetTop.
            recyc.scrollToPosition(position);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    if (recyc.getChildAt(last - first) != null) {
                        int top = recyc.getChildAt(last - first).getTop();
                        int scroll = top - targetTop;
                        recyc.smoothScrollBy(0, scroll);
                    }
                }
            }, 50);
        }
    }

    /**
     * Follows the same three cases as moveToPositAndTop2, but assumes a 47 dp row when scrolling
     * up and logs targetTop.
     */
    public static void moveToPositAndTop(int position, final LinearLayoutManager layoutM, final RecyclerView recyc, RecyclerView listView, Handler handler){
        final int first = layoutM.findFirstVisibleItemPosition();
        final int last =  layoutM.findLastVisibleItemPosition();
        int top = 0;

        View view = listView.getChildAt(position);
        if (view!=null){
            top = view.getTop();

        }
        final int targetTop = top;
        Log.e("------",""+top+"====");
        if (position <= first){
            recyc.scrollToPosition(position);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // For example, position 2 with a 47 dp row converting to 70 px scrolls by
                    // -140.
                    int height = DisplayUtil.dip2px(recyc.getContext(), 47);
                    int scroll = -position*height;
                    recyc.scrollBy(0, scroll);
                }
            }, 50);

        }else if (position <= last) {
           handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    View view1 = recyc.getChildAt(position - first);
                    if (view1!= null) {
                        int top = view1.getTop();

                        int scroll = top - targetTop ;
                        recyc.smoothScrollBy(0, scroll);
                    }
                }
            }, 50);

        }else {
            recyc.scrollToPosition(position);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    if (recyc.getChildAt(last - first) != null) {
                        int top = recyc.getChildAt(last - first).getTop();

                        int scroll = top - targetTop;
                        recyc.smoothScrollBy(0, scroll);
                    }
                }
            }, 50);
        }
    }

    /**
     * Needs no second list: every case scrolls by half of some child's top. The in-range case
     * scrolls at once, without the delay, because the target child is already laid out. For
     * example, a child with top 400 gives smoothScrollBy(0, 200).
     */
    public static void moveToPositAndCenter(int position, final LinearLayoutManager layoutM, final RecyclerView recyc, Handler handler){
        final int first = layoutM.findFirstVisibleItemPosition();
        final  int last =  layoutM.findLastVisibleItemPosition();
        if (position <= first){
            recyc.scrollToPosition(position);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The jump has changed the visible range, so first and last are read again.
                    // The child at last - first is now the last visible row. For example, if its
                    // top is 600, the list scrolls by -300.
                    final int first = layoutM.findFirstVisibleItemPosition();
                    final  int last =  layoutM.findLastVisibleItemPosition();
                    if (recyc.getChildAt(last - first) != null) {
                        int top = recyc.getChildAt(last - first).getTop();
                        int scroll = -top / 2;
                        recyc.smoothScrollBy(0, scroll);
                    }
                }
            }, 50);

        }else if (position <= last) {
            View view = recyc.getChildAt(position - first);
            if (view!= null) {
                int top = view.getTop();
                int scroll = top / 2;
                recyc.smoothScrollBy(0, scroll);
            }

        }else {
            recyc.scrollToPosition(position);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // As in the upper case, the range is re-read after the jump, but here the list
                    // scrolls down by half the last visible row's top.
                    final int first = layoutM.findFirstVisibleItemPosition();
                    final  int last =  layoutM.findLastVisibleItemPosition();
                    if (recyc.getChildAt(last - first) != null) {
                        int top = recyc.getChildAt(last - first).getTop();
                        int scroll = top / 2;
                        recyc.smoothScrollBy(0, scroll);
                    }
                }
            }, 50);
        }
    }

}
