/*
 * Checks a contact number and returns a list of integers: 1 when valid, or 0 followed by a string
 * resource id for the error message.
 */
package com.lorvora.selfcare_lite.validation;

import com.lorvora.selfcare_lite.R;

import java.util.ArrayList;
import java.util.List;

public class ContactNumberValidator {

    int emptyMessageId = R.string.empty_contact_no;
    int invalidMessageId = R.string.invalid_contact_no;


    public List validate(String mobileNo){
        List<Integer>result = new ArrayList<>();

        // matches() needs the whole string to be exactly 9 or 10 digits, so spaces or a leading +
        // fail.
        if (mobileNo.matches("\\d{9}|\\d{10}")){
            result.add(1);
        }else{
            result.add(0);
            result.add(invalidMessageId);
        }

        return result;
    }
}
