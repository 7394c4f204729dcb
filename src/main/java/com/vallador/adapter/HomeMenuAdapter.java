/*
 * Shows menu titles through SpinAdapter, with app ids as the row ids. A tap looks the menu up
 * again by position and passes its url, title, position, app id, status and the whole item to
 * clickMenu.
 */
package com.vallador.adapter;

import com.vallador.networkResponce.HomeMenuResponse;

import java.util.List;
import java.util.stream.Collectors;

/** The dashboard's menu items, by title. */
public class HomeMenuAdapter extends SpinAdapter {

    public interface MenuClickInterFace {
        void clickMenu(String url, String menuname, int i, String appid, String status, HomeMenuResponse.Appmenu appmenu);
    }

    public HomeMenuAdapter(List<HomeMenuResponse.Appmenu> menus, MenuClickInterFace listener) {
        super(menus.stream().map(menu -> menu.menuTitle).collect(Collectors.toList()), menus.stream().map(menu -> menu.appId).collect(Collectors.toList()));
        setUpInterface((title, id, position) -> listener.clickMenu(menus.get(position).menuUrl, title, position, id, menus.get(position).status, menus.get(position)));
    }
}
