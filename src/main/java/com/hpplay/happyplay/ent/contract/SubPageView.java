/*
 * View contract for a sub-page that renders table data, paging and highlighting, and also receives
 * download progress through ProgressListener.
 */
package com.hpplay.happyplay.ent.contract;

import android.view.View;

import com.hpplay.happyplay.ent.model.SubBean;

public interface SubPageView extends ProgressListener {

    void showLoading();

    /**
     * May receive null when neither the server nor the cache supplied data.
     */
    void showData(SubBean data);

    void hideLoading();

    void showError(int statusCode);

    void showEmpty();

    void showPage(int tableCount);

    void showItemInfo(int itemWidth, String tableTag, String style, int realCount);

    void updateTableItem(int pageIndex, int table, SubBean.Table item);

    void showTable(int i, SubBean.Table table);

    void showTitle(String dataKey);

    void scrollToPage(int firstPageByTag);

    void highlightItem(int highlight);

    View getContentView();
}
