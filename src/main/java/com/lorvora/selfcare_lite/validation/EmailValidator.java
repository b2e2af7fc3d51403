package com.lorvora.selfcare_lite.validation;

import com.lorvora.selfcare_lite.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class EmailValidator {

    /**
     * These are resource ids, not text; callers resolve them to strings.
     */
    int emptyMessageId = R.string.empty_email;
    int invalidMessageId = R.string.invalid_email;

    /**
     * Same pattern as EmailTextValidator; keep the two the same so both accept the same addresses.
     */
    private Pattern emailPattern
            = Pattern.compile("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@"
            + "[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$");

    /**
     * Returns 1, or 0 followed by a string resource id. A null address throws.
     */
    public List validate(String emailAddress){
        List<Integer> result = new ArrayList<>();

        if (emailAddress.matches("")){
            result.add(0);
            result.add(emptyMessageId);
        }else if(!emailPattern.matcher(emailAddress).find()){
            result.add(0);
            result.add(invalidMessageId);
        }else{
            result.add(1);
        }

        return result;
    }
}
