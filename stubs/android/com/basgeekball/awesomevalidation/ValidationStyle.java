// Stand-in for the AwesomeValidation library's ValidationStyle (no registry serves it): only the constant the app uses.
package com.basgeekball.awesomevalidation;

public enum ValidationStyle {
    BASIC
}
