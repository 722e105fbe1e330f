/*
 * Holds named string values in a list whose order can be changed by moving one item at a time. The
 * constructor pairs each name with the string at the same index of the second list. Each item's id
 * is its starting index, which stays fixed as items move.
 */
package app.util.list;

import java.util.LinkedList;
import java.util.List;

/**
 * A simple reorderable list implementation.
 */
public class SimpleReorderableList extends ReorderableList {

    private final List<SimpleListItem> mItems = new LinkedList<SimpleListItem>();
    private int mCachedIndex = -1;

    /**
     * ids must have at least as many entries as names, or ids.get throws. Each item gets type 0.
     */
    public SimpleReorderableList(List<String> names, List<String> ids) {
        for (int i = 0; i < names.size(); i++) {
            mItems.add(new SimpleListItem(mItems.size(), 0, names.get(i), ids.get(i), 524416));
        }
    }

    @Override
    public int size() {
        return mItems.size();
    }

    @Override
    public List<SimpleListItem> getItems() {
        // Returns the internal list itself, so changes made by a caller alter this list directly.
        return mItems;
    }

    @Override
    public ListItem getItem(int pos) {
        if (pos < 0 || pos >= size()) {
            throw new IndexOutOfBoundsException("index = " + pos);
        }
        return mItems.get(pos);
    }

    @Override
    public void move(int from, int to) {
        if (from == to) {
            return;
        }
        // to is an index in the list after removal. For example, [A,B,C] with move(0,2) removes A
        // to leave [B,C], then inserts it at 2 to give [B,C,A].
        SimpleListItem item = mItems.remove(from);
        mItems.add(to, item);
        mCachedIndex = -1;
    }

    public static final class SimpleListItem extends ListItem {

        private final long mId;
        private final int mType;
        private final String mName;
        private final String mValue;

        SimpleListItem(long id, int type, String name, String value, int codes) {
            mId = id;
            mType = type;
            mName = name;
            mValue = value;
        }

        @Override
        public String getName() {
            return mName;
        }

        @Override
        public long getId() {
            return mId;
        }

        @Override
        public int getType() {
            return mType;
        }

        public String getValue() { return mValue; }

        @Override
        public String toString() {
            return mName;
        }
    }
}
