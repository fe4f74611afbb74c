package com.torsanor.app.renwochong.bean;

import java.util.Comparator;

/**
 * Raw Comparator. A stable sort such as Collections.sort leaves the input order unchanged.
 */
public class ChargListAll implements Comparator{

    /**
     * Compare the sites. Does nothing; always treats them as equal.
     */
    @Override
    public int compare(Object o1, Object o2) {
        return 0;
    }
}
