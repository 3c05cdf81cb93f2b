/*
 * Shows a paged list of integral records on a secondary display. onCreate builds the RecyclerView
 * with an empty IntegralListAdapter, and setsource then feeds it page by page. setsource needs the
 * adapter, so it may only run after onCreate and before dismiss, which empties the adapter and
 * drops it.
 */
package cn.dradafen.base.present;

import android.app.Presentation;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dradafen.base.hd.customer.adapter.IntegralListAdapter;
import cn.dradafen.base.modle.IntegralList;
import cn.dradafen.label.R;

import java.util.ArrayList;
import java.util.List;

public class MyPresentationInterlist extends Presentation {
    private Context context;
    private Display display;

    public MyPresentationInterlist(Context context, Display display) {
        super(context, display);
        this.context = context;
        this.display = display;
    }

    private RecyclerView rl_list;
    private IntegralListAdapter adapter;

    @Override
    public void dismiss() {
        super.dismiss();
        rl_list = null;
        if (adapter != null) {
            adapter.setNewData(null);
        }
        adapter = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_preintegrallist);
        initView();
    }

    private void initView() {
        rl_list = (RecyclerView) findViewById(R.id.rl_list);
        List<IntegralList.LongegralsBean> list = new ArrayList<>();
        adapter = new IntegralListAdapter(R.layout.item_integrallisthdper, list);
        LinearLayoutManager layout = new LinearLayoutManager(context);
        layout.setSmoothScrollbarEnabled(true);
        layout.setAutoMeasureEnabled(true);
        rl_list.setLayoutManager(layout);
        // setHasFixedSize tells RecyclerView that changes in its content do not alter its own
        // size.
        rl_list.setHasFixedSize(true);
        rl_list.setNestedScrollingEnabled(false);
        rl_list.setAdapter(adapter);
    }

    /**
     * Page 1 goes through setNewData, while later pages are appended with addData followed by
     * loadMoreComplete. A null or empty result calls loadMoreEnd and, on page 1 only, sets an
     * empty list; for example, page 3 returning nothing keeps pages 1 and 2 on screen.
     */
    public void setsource(int pageindex, List<IntegralList.LongegralsBean> list) {

        if (list != null && list.size() != 0) {
            if (pageindex == 1) {
                adapter.setNewData(list);
            } else {
                adapter.addData(list);
                adapter.loadMoreComplete();
            }
        } else {
            if (pageindex == 1) {
                List<IntegralList.LongegralsBean> list1 = new ArrayList<>();
                adapter.setNewData(list1);
            }

            adapter.loadMoreEnd();
        }
    }
}
