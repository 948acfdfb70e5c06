// Stand-in for Google Pay's ButtonOptions: how a PayButton looks.
package com.google.android.gms.wallet.button;

public final class ButtonOptions {
    final int buttonTheme;
    /**
     * buttonType and allowedPaymentMethods are kept but PayButton never reads them; Google's
     * button shapes its label from them.
     */
    final int buttonType;
    final int cornerRadius;
    final String allowedPaymentMethods;

    private ButtonOptions(Builder builder) {
        buttonTheme = builder.buttonTheme;
        buttonType = builder.buttonType;
        cornerRadius = builder.cornerRadius;
        allowedPaymentMethods = builder.allowedPaymentMethods;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private int buttonTheme;
        private int buttonType;
        private int cornerRadius;
        private String allowedPaymentMethods;

        public Builder setButtonTheme(int buttonTheme) {
            this.buttonTheme = buttonTheme;
            return this;
        }

        public Builder setButtonType(int buttonType) {
            this.buttonType = buttonType;
            return this;
        }

        public Builder setCornerRadius(int cornerRadius) {
            this.cornerRadius = cornerRadius;
            return this;
        }

        public Builder setAllowedPaymentMethods(String allowedPaymentMethods) {
            this.allowedPaymentMethods = allowedPaymentMethods;
            return this;
        }

        public ButtonOptions build() {
            return new ButtonOptions(this);
        }
    }
}
