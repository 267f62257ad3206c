package cardtoken;

import java.util.Calendar;

/**
 * Stand-in for a card-tokenising (billing) service, which can't be had here. It checks the card
 * locally (number by the Luhn checksum, expiry not past, CVV of 3 or 4 digits) and hands back a
 * token that the backend stand-in reads: "tok_" + number + "_" + month + "_" + year.
 */
public final class CardTokenizer {

    private CardTokenizer() {
    }

    /**
     * Thrown when the card is refused; the message is meant for the user.
     */
    public static class CardException extends Exception {
        public CardException(String message) {
            super(message);
        }
    }

    public static String createToken(String number, int expMonth, int expYear, String cvc) throws CardException {
        String digits = number == null ? "" : number.replaceAll("[\\s-]", "");
        if (!digits.matches("[0-9]{12,19}") || !luhn(digits)) {
            throw new CardException("Your card number is incorrect.");
        }
        int year = expYear < 100 ? 2000 + expYear : expYear;
        Calendar now = Calendar.getInstance();
        int thisYear = now.get(Calendar.YEAR);
        int thisMonth = now.get(Calendar.MONTH) + 1;
        if (expMonth < 1 || expMonth > 12) {
            throw new CardException("Your card's expiration month is invalid.");
        }
        if (year < thisYear || (year == thisYear && expMonth < thisMonth)) {
            throw new CardException("Your card has expired.");
        }
        if (cvc == null || !cvc.matches("[0-9]{3,4}")) {
            throw new CardException("Your card's security code is invalid.");
        }
        return "tok_" + digits + "_" + expMonth + "_" + year;
    }

    private static boolean luhn(String digits) {
        int sum = 0;
        boolean twice = false;
        for (int i = digits.length() - 1; i >= 0; i--) {
            int d = digits.charAt(i) - '0';
            if (twice) {
                d *= 2;
                if (d > 9) {
                    d -= 9;
                }
            }
            sum += d;
            twice = !twice;
        }
        return sum % 10 == 0;
    }
}
