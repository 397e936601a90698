/*
 * Checks GTIN barcodes by their trailing check digit and pulls a Vnr out of GTIN-8 or GTIN-13
 * codes that carry a fixed prefix. getVnrFrom relies on isValidGTIN, which compares the last digit
 * with calculateCheckDigit over the rest.
 */
package fi.galrevel.pf.model.helpers;

import fi.galrevel.pf.model.realm.Vnr;

public class Gtin {
    private static final String ntin13Prefix = "704626";
    private static final String ntin8Prefix = "2";

    public static boolean isValidGTIN(String gtinCode) {
        if (gtinCode.length() <= 1)
            return false;

        // The last character is the expected check digit and the rest is the payload. A non-digit
        // last character makes parseInt throw, and the method then returns false.
        String key = gtinCode.substring(gtinCode.length() - 1);
        String code = gtinCode.substring(0, gtinCode.length() - 1);
        try {
            int keyCode = Integer.parseInt(key);
            Integer checkDigit = calculateCheckDigit(code);
            if (checkDigit == keyCode)
                return true;
        } catch (NumberFormatException | NullPointerException ignored) { }
        return false;
    }

    private static Integer calculateCheckDigit(String gtinCode) {
        StringBuilder code = new StringBuilder(gtinCode).reverse();

        char[] digits = code.toString().toCharArray();
        int checkSum = 0;
        for (int i = 0; i < digits.length; i++) {
            int digit = Character.getNumericValue(digits[i]);
            // Weight 3 falls on the payload's rightmost digit and alternates leftward. For payload
            // 1234567 the sum is 21+6+15+4+9+2+3 = 60, so (10 - 0) % 10 = 0 and 12345670 is valid.
            int weight = i % 2 == 0 ? 3 : 1;
            checkSum += digit * weight;
        }
        return (10 - (checkSum % 10)) % 10;
    }

    public static String getVnrFrom(String gtinCode) {
        // Input whose length already equals Vnr.VNR_LENGTH is returned as is, without any check.
        if (gtinCode.length() == Vnr.VNR_LENGTH)
            return gtinCode;

        if (Gtin.isValidGTIN(gtinCode)) {
            // Drops the one-digit prefix and the check digit, so 21234569 gives 123456, provided
            // its length did not already match VNR_LENGTH.
            if (gtinCode.length() == 8 && gtinCode.startsWith(ntin8Prefix)) {
                return gtinCode.substring(1, gtinCode.length() - 1);
            } else if (gtinCode.length() == 13 && gtinCode.startsWith(ntin13Prefix)) {
                return gtinCode.substring(6, gtinCode.length() - 1);
            }
        }
        return null;
    }
}
