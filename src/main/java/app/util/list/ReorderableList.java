package app.util.list;

import java.util.List;

/**
 * A list whose items can be reordered.
 */
public abstract class ReorderableList {

    public abstract int size();

    /**
     * An item in a reorderable list.
     */
    public static abstract class ListItem {

        public abstract String getName();

        public abstract long getId();

        public abstract int getType();
    }

    /**
     * The return type ties this base class to the SimpleListItem subclass.
     */
    public abstract List<SimpleReorderableList.SimpleListItem> getItems();
    public abstract ListItem getItem(int pos);

    /**
     * Both from and to are list positions.
     */
    public abstract void move(int from, int to);

}
