/*
 * Collects grouped emoji categories into EmojiHelper entries. With classId 0 to 2, each call
 * receives a GroupedObservable and subscribes a child action (3 to 5) that appends every
 * EmojiCategory to a new list. It then adds an EmojiHelper built from the group key and that list
 * to items. Any classId of 3 or above just appends the category it receives. The helper holds the
 * same list object the child fills, so categories emitted after the helper is added still end up
 * in it.
 */
package com.vallador.chat;

import com.vallador.helper.EmojiHelper;
import com.vallador.networkResponce.EmojiResponse;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;
import rx.observables.GroupedObservable;

public final class EmojiGroupAction implements Action1 {
    public final int classId;
    public final List items;

    /**
     * Takes an ArrayList but stores it as a List. Every branch appends to it, so the caller owns
     * the list and reads the collected results from it.
     */
    public EmojiGroupAction(ArrayList arrayList, int i) {
        this.classId = i;
        this.items = arrayList;
    }

    @Override // rx.functions.Action1
    public final void call(Object obj) {
        switch (this.classId) {
            case 0:
                GroupedObservable groupedObservable = (GroupedObservable) obj;
                ArrayList<EmojiResponse.EmojiCategory> arrayList = new ArrayList<>();
                // Case 0 pairs with 3, 1 with 4 and 2 with 5, and all three pairs behave the same.
                groupedObservable.subscribe(new EmojiGroupAction(arrayList, 3));
                // The group key is cast to String, so the source must group by a String value or
                // this throws ClassCastException.
                items.add(new EmojiHelper((String) groupedObservable.getKey(), arrayList));
                return;
            case 1:
                GroupedObservable groupedObservable2 = (GroupedObservable) obj;
                ArrayList<EmojiResponse.EmojiCategory> arrayList2 = new ArrayList<>();
                groupedObservable2.subscribe(new EmojiGroupAction(arrayList2, 4));
                items.add(new EmojiHelper((String) groupedObservable2.getKey(), arrayList2));
                return;
            case 2:
                GroupedObservable groupedObservable3 = (GroupedObservable) obj;
                ArrayList<EmojiResponse.EmojiCategory> arrayList3 = new ArrayList<>();
                groupedObservable3.subscribe(new EmojiGroupAction(arrayList3, 5));
                items.add(new EmojiHelper((String) groupedObservable3.getKey(), arrayList3));
                return;
            case 3:
                // obj must be an EmojiResponse.EmojiCategory. The default branch covers 5 and any
                // other value, including negatives.
                this.items.add((EmojiResponse.EmojiCategory) obj);
                return;
            case 4:
                this.items.add((EmojiResponse.EmojiCategory) obj);
                return;
            default:
                this.items.add((EmojiResponse.EmojiCategory) obj);
                return;
        }
    }
}
