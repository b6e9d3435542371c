/*
 * Keeps the shopping cart as a list of product Data entries, with one shared instance created on
 * demand by getInstance. add merges entries that have the same id, checkIsInCart looks entries up
 * by id, and getTotalPrice totals quantity times price.
 */
package com.talbetor.barwariapple.models;

import com.talbetor.barwariapple.models.responses.ProductsResponse.Data;

import java.util.ArrayList;

public class CartList {

    private static CartList instance;
    private ArrayList<Data> list;

    public CartList() {
        list = new ArrayList<>();
    }

    /**
     * Creates the shared cart on the first call and returns that same object afterwards; the
     * public constructor still allows separate carts.
     */
    public static CartList getInstance() {
        if (instance == null) {
            instance = new CartList();
        }
        return instance;
    }

    public ArrayList<Data> getList() {
        return list;
    }

    /**
     * If an entry with the same id exists, its quantity grows by newItem's quantity and newItem is
     * not stored: adding 2 to an entry of 3 leaves one entry of 5.
     */
    public void add(Data newItem){
        for (int i = 0; i < list.size(); i++) {
            if (newItem.get_id().equals(list.get(i).get_id())) {
                list.get(i).setQuantity(list.get(i).getQuantity() + newItem.getQuantity());
                return;
            }
        }
        list.add(newItem);
    }

    public Boolean checkIsInCart(Data item) {
        boolean isInCart = false;
        for (int i = 0; i < list.size(); i++) {
            if (item.get_id().equals(list.get(i).get_id())) {
                isInCart = true;
                break;
            }
        }
        return isInCart;
    }

    /**
     * ArrayList.remove(Object) matches by equals, not by id as add does; nothing changes if no
     * entry matches.
     */
    public void remove(Data deleteItem){
        list.remove(deleteItem);
    }

    public void clear() {
        // A new list is assigned, so a list fetched earlier from getList keeps its old entries.
        list = new ArrayList<>();
    }

    public Integer size(){
        return list.size();
    }

    /**
     * Sums quantity times price and rounds the sum to whole dinars: quantity 3 at 2.9 gives 9.
     */
    public Integer getTotalPrice(){
        double total = 0;
        for (int i = 0; i < size(); i++) {
            int itemQuantity = list.get(i).getQuantity();
            total += itemQuantity  * list.get(i).getPrice();
        }
        return (int) Math.round(total);
    }
}
