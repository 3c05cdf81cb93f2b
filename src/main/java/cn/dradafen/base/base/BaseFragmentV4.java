package cn.dradafen.base.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.dradafen.base.app.MyApplication;
import cn.dradafen.base.utils.ToolFile;
import cn.dradafen.base.utils.ToolPermisstionsUtils;

/**
 * Base for the screens' fragments, the fragment side of BaseActivity: onCreateView inflates
 * bindLayout(), binds the views, calls initView and, when isActionBusiness() is true, doBusiness;
 * onDestroyView calls destroy() before unbinding.
 */
public abstract class BaseFragmentV4 extends Fragment implements IBaseFragment {
    public BaseActivity activity;
    public MyApplication instance;
    public String phone;
    public String api2;
    public boolean ispay;
    public ToolPermisstionsUtils permisstionsUtils;
    /**
     * Whether the user may see cost prices (permission "product_costprice").
     */
    public boolean product_costprice;
    public int totalcount;

    public int x = 0;
    public int y = 0;
    /**
     * Records the raw screen position of the latest touch, as BaseActivity.l does.
     */
    public View.OnTouchListener l = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            x = (int) event.getRawX();
            y = (int) event.getRawY();
            return false;
        }
    };

    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (BaseActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        instance = MyApplication.getInstance();
        phone = ToolFile.getString("sp_user_name");
        api2 = instance.getAPI2();
        if (api2 == null) {
            api2 = ToolFile.getString(phone + "api");
        }
        ispay = ToolFile.getBoolean(phone + "ispay", false);
        permisstionsUtils = instance.getPermisstionsUtils();
        if (permisstionsUtils == null) {
            permisstionsUtils = ToolPermisstionsUtils.getInstance();
        }
        product_costprice = permisstionsUtils.getPermissions("product_costprice");
        View view = inflater.inflate(bindLayout(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        if (isActionBusiness()) {
            doBusiness();
        } else if (pending && getUserVisibleHint() && !shown) {
            shown = true;
            doBusiness();
        }
        return view;
    }

    /**
     * A pager page runs doBusiness the first time it is shown after its view exists: the main
     * screen's pages load only while they are the selected one.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && !shown && getView() != null) {
            shown = true;
            doBusiness();
        } else {
            pending = isVisibleToUser;
        }
    }

    private boolean shown;
    private boolean pending;

    @Override
    public void initView(View mContextView) {
    }

    @Override
    public void doBusiness() {
    }

    @Override
    public void onDestroyView() {
        destroy();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }
}
