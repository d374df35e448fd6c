// Stand-in for Vault's EconomyResponse.
package net.milkbowl.vault.economy;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public class EconomyResponse {

    public enum ResponseType {
        /**
         * Vault's ResponseType also has NOT_IMPLEMENTED, which this stub lacks.
         */
        SUCCESS, FAILURE
    }

    public final double amount;
    public final double balance;
    public final ResponseType type;
    public final String errorMessage;

    public boolean transactionSuccess() {
        return type == ResponseType.SUCCESS;
    }
}
