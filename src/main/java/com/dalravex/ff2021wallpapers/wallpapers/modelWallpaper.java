/*
 * Holds one wallpaper entry; image is the location the adapter loads.
 */
package com.dalravex.ff2021wallpapers.wallpapers;

public class modelWallpaper {

    public String image;
}
