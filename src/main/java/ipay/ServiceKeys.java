/*
 * Exposes one fixed screen title through a single Companion instance.
 */
package ipay;

public class ServiceKeys {

    public static final Companion Companion = new Companion();

    public static final class Companion {

        private Companion() {
        }

        public String getMoneyTransferTitle() {
            return "Money Transfer";
        }
    }
}
