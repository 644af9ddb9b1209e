/*
 * Holds its own copy of a list plus a count and a flag that is always false. Equality and hashing
 * use the items and the flag but ignore count, so two instances that differ only in count are
 * equal.
 */
package keys;

import java.util.ArrayList;

public final class ItemList {
    public final ArrayList items;
    public final int count;
    public final boolean flagged;

    @Override
    public final boolean equals(final Object obj){
        if (!(obj instanceof ItemList)) {
            return false;
        }
        ItemList objItemList = (ItemList) obj;
        return this.items.equals(objItemList.items) && (this.flagged == objItemList.flagged);
    }

    /**
     * The list is copied, so later changes to the caller's list do not alter this key or its hash.
     */
    public ItemList(int count, ArrayList list) {
        this.items = new ArrayList<>(list);
        this.count = count;
        this.flagged = false;
    }

    @Override
    public final int hashCode(){
        Boolean flagged = this.flagged;
        return this.items.hashCode() ^ flagged.hashCode();
    }

    public final String toString() {
        return "{ " + this.items + " }";
    }

}
