/*
 * Checks email addresses against one pattern and reports the outcome as a list of strings: "true"
 * alone, or "false" plus a message. validate requires a value, while validateOptional lets an
 * empty one through.
 */
package com.lorvora.selfcare_lite.validation;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class EmailTextValidator {

    String emptyMessage = "Please provide Email Address";
    String invalidMessage = "Invalid Email Address";

    private Pattern emailPattern
            = Pattern.compile("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@"
            + "[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$");

    public List validate(String emailAddress){

        List<String> result = new ArrayList();

        // matches("") is true only for an empty string, so whitespace-only input goes on to the
        // pattern and is reported invalid.
        if (emailAddress.matches("")){
            result.add("false");
            result.add(emptyMessage);
        }else if(!emailPattern.matcher(emailAddress).find()){
            result.add("false");
            result.add(invalidMessage);
        }else{
            result.add("true");
        }


       return result;
    }

    public List validateOptional(String emailAddress){

        List<String> result = new ArrayList();

        // An empty address yields an empty list, so callers must treat no entries as acceptable.
        if (!emailAddress.matches("")){

            if(!emailPattern.matcher(emailAddress).find()){
                result.add("false");
                result.add(invalidMessage);
            }else{
                result.add("true");
            }
        }


        return result;
    }
}
