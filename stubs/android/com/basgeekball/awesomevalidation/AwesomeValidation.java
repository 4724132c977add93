// Stand-in for the AwesomeValidation library's AwesomeValidation (no registry serves it): checks registered EditTexts against their patterns and sets their errors.
package com.basgeekball.awesomevalidation;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

public class AwesomeValidation {
    private final List<Rule> rules = new ArrayList<>();

    public AwesomeValidation(ValidationStyle style) {
    }

    public void addValidation(Activity activity, int viewId, String regex, int errMsgResId) {
        addValidation(activity, viewId, Pattern.compile(regex), errMsgResId);
    }

    /** Registers the view if it is an EditText; other views (e.g. a Spinner) are ignored. */
    public void addValidation(Activity activity, int viewId, Pattern pattern, int errMsgResId) {
        View view = activity.findViewById(viewId);
        if (view instanceof EditText) {
            rules.add(new Rule((EditText) view, pattern, activity.getString(errMsgResId)));
        }
    }

    /** Whole-text match for every rule; failing fields get their message, the others lose theirs. */
    public boolean validate() {
        Set<EditText> failed = new HashSet<>();
        for (Rule rule : rules) {
            if (!rule.pattern.matcher(rule.editText.getText().toString()).matches()) {
                failed.add(rule.editText);
                rule.editText.setError(rule.message);
            }
        }
        for (Rule rule : rules) {
            if (!failed.contains(rule.editText)) {
                rule.editText.setError(null);
            }
        }
        return failed.isEmpty();
    }

    private static class Rule {
        final EditText editText;
        final Pattern pattern;
        final String message;

        Rule(EditText editText, Pattern pattern, String message) {
            this.editText = editText;
            this.pattern = pattern;
            this.message = message;
        }
    }
}
