/*
 * Checks an amount string and reports the outcome as a list of strings: "true" alone on success,
 * or "false" followed by a message to show.
 */
package com.lorvora.selfcare_lite.validation;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class AmountValidator {

    String emptyMessage = "Please provide an amount";
    String invalidMessage = "Please provide a valid amount";

    /**
     * find() accepts any whole run of digits anywhere in the text, so "pay 50 now" and "12.5" pass
     * while "abc" fails.
     */
    private Pattern digitPattern
            = Pattern.compile("\\b[0-9]+\\b");


    public List validate(String amount){
        List<String> result = new ArrayList();



        // Blank or whitespace-only input is reported as empty before the digit check runs.
        if (amount.trim().equalsIgnoreCase("")){
            result.add("false");
            result.add(emptyMessage);
        }else if (!digitPattern.matcher(amount).find()){
            result.add("false");
            result.add(invalidMessage);
        }else{
            result.add("true");
        }

        return result;
    }
}
