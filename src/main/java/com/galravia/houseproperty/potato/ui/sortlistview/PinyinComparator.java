/*
 * Orders items by sort letters: "@" comes first, "#" comes last, and other values compare as
 * strings, so "A" precedes "B", which precedes "#".
 */
package com.galravia.houseproperty.potato.ui.sortlistview;

import java.util.Comparator;

public final class PinyinComparator implements Comparator<SortModel> {
    public final int compare(final SortModel o1, final SortModel o2) {
        if (o1.getSortLetters().equals(o2.getSortLetters())) {
            return 0;
        } else if (o1.getSortLetters().equals("@") || o2.getSortLetters().equals("#")) {
            return -1;
        } else if (o1.getSortLetters().equals("#") || o2.getSortLetters().equals("@")) {
            return 1;
        } else {
            return o1.getSortLetters().compareTo(o2.getSortLetters());
        }
    }
}
