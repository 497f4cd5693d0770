// Stand-in for placeholderview's ItemRemovedListener: told how many cards are left after one is swiped out.
package com.mindorks.placeholderview.listeners;

public interface ItemRemovedListener {
    void onItemRemoved(int count);
}
