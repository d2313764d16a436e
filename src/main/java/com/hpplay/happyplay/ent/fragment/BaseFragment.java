/*
 * Base for fragments whose subclasses supply a layout id and two setup hooks: onCreateView
 * inflates that layout, and once the view exists onViewCreated calls initViews and then initData,
 * so getView() is already usable inside both.
 */
package com.hpplay.happyplay.ent.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hpplay.happyplay.ent.util.CommonUtil;

public abstract class BaseFragment extends Fragment {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the layout root's own layout_ attributes are not applied.
        return View.inflate(getActivity(), getLayoutId(), null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        initData();
    }

    public abstract int getLayoutId();

    public abstract void initViews();

    public abstract void initData();

    protected int scale(int value) {
        return CommonUtil.getDimensionOffset(value);
    }

}
