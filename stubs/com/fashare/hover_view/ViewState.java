/*
 * Stand-in for ViewState of fashare's HoverView library, which no reachable registry serves.
 * Written from this project's calls.
 */
package com.fashare.hover_view;

public enum ViewState {
    FILL, HOVER, CLOSE
}
