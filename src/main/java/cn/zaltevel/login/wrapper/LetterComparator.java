/*
 * Orders country entries by the upper-cased first letter of their pinyin name, so entries sharing
 * an initial compare equal.
 */
package cn.zaltevel.login.wrapper;

import cn.zaltevel.login.entity.ChooseCountryBean;

import java.util.Comparator;

public class LetterComparator implements Comparator<ChooseCountryBean> {
    @Override
    public int compare(ChooseCountryBean o1, ChooseCountryBean o2) {
        if (o1 == null || o2 == null) return 0;
        // Only the first character counts: "aomen" against "Beijing" compares "A" with "B" and
        // gives a negative result.
        return o1.getNameFirstpinyin().substring(0, 1).toUpperCase().compareTo(o2.getNameFirstpinyin().substring(0, 1).toUpperCase());
    }
}
