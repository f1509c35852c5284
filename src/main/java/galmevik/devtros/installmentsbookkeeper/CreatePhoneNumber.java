/*
 * Wraps libphonenumber: nameNumberPhone parses a raw number with a region code into phoneNumber1,
 * and checkNumberTrueOrFalse checks a given parsed number, storing the result in checkNumber and
 * returning it.
 */
package galmevik.devtros.installmentsbookkeeper;

import android.content.Context;

import io.michaelrocks.libphonenumber.android.NumberParseException;
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;
import io.michaelrocks.libphonenumber.android.Phonenumber;

public class CreatePhoneNumber {
    Context context;
    public CreatePhoneNumber(Context context) {
        this.context = context;
    }



    public boolean checkNumber;

    Phonenumber.PhoneNumber phoneNumber1;
    public void nameNumberPhone(String newValue, String myNumberEditText) {
        phoneNumber1 = new Phonenumber.PhoneNumber();


        try {
        PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.createInstance(context);

        // The first argument is the number text and the second the default region; if parsing
        // fails, phoneNumber1 stays the empty PhoneNumber created above.
        phoneNumber1 = phoneNumberUtil.parse(
            newValue, myNumberEditText);

        } catch (NumberParseException e) {
            System.err.println("NumberParseException was thrown: " + e.toString());
        }

    }

    /**
     * If validation throws, checkNumber keeps its previous value, which is false until a check
     * succeeds.
     */
    public boolean checkNumberTrueOrFalse(Phonenumber.PhoneNumber phoneNumber1){
        try{
            PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.createInstance(context);
            if (phoneNumberUtil.isValidNumber(phoneNumber1)) {

                System.out.println("yes");
                checkNumber = true;
            } else {
                System.out.println("no");
                checkNumber = false;
            }


        }catch (Exception e) {

        }
        return checkNumber;
    }


}
