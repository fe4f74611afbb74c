// Stand-in for samluys filtertab (not served): told the result of a filter popup.
package com.samluys.filtertab.listener;

import com.samluys.filtertab.FilterResultBean;

import java.util.List;

public interface OnSelectResultListener {
    void onSelectResult(FilterResultBean result);

    void onSelectResultList(List<FilterResultBean> results);
}
