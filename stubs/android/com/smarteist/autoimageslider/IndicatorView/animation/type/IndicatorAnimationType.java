// Stand-in for the autoimageslider library's IndicatorAnimationType (no registry serves it): only the constant the app uses.
package com.smarteist.autoimageslider.IndicatorView.animation.type;

public enum IndicatorAnimationType {
    SLIDE
}
