/*
 * Holds the three product ids shared by the paywall: initSubsIds keeps its first three arguments
 * in order, and backUpskuList points at that same list, not a copy.
 */
package com.evnonex.subscription.Subscription;

import java.util.ArrayList;
import java.util.List;

public class SubIDs {
    public static List<String> skuList;
    public static List<String> backUpskuList;

    public static void initSubsIds(String... sub_ids){

        if (skuList != null)  skuList.clear();
        skuList = new ArrayList<>();
        skuList.add(sub_ids[0]);
        skuList.add(sub_ids[1]);
        skuList.add(sub_ids[2]);
        backUpskuList = skuList;
    }

    public static List<String> getBackUpskuList() {
        return backUpskuList;
    }
 }
