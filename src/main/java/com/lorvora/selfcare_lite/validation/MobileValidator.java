/*
 * Checks mobile numbers by trimmed length only and reports the outcome as a list of strings:
 * "true" alone, or "false" plus the invalid message.
 */
package com.lorvora.selfcare_lite.validation;

import java.util.ArrayList;
import java.util.List;

public class MobileValidator {

    String emptyMessage = "Please provide an Mobile number";
    String invalidMessage = "Please provide a valid Mobile number";


    public List validate(String mobileNumber){

        List<String> result = new ArrayList();


        // An empty number yields an empty result
        if (!mobileNumber.trim().equalsIgnoreCase("")){

            // Any characters count here, so a 10-character string such as "abcdefghij" passes.
            if (!(mobileNumber.trim().length() == 10)  && !(mobileNumber.trim().length() == 9)){
                result.add("false");
                result.add(invalidMessage);
            }else{
                result.add("true");
            }

        }


        return result;
    }

    /**
     * Unlike validate, blank input is not skipped: "" has length 0 and is reported invalid; only a
     * trimmed length of exactly 7 passes.
     */
    public List validateSevenDigits(String mobileNumber){

        List<String> result = new ArrayList();


        if (!(mobileNumber.trim().length() == 7)){
            result.add("false");
            result.add(invalidMessage);
        }else{
            result.add("true");
        }




        return result;
    }
}
