// Stand-in for the autoimageslider library's SliderAnimations (no registry serves it): only the constant the app uses.
package com.smarteist.autoimageslider;

public enum SliderAnimations {
    SIMPLETRANSFORMATION
}
