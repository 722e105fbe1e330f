package com.galnofen.its.busconnect.more;

public final class RoundingUtils {
   public static final PercentCalculator instance = new PercentCalculator(null);

   // The given percent of the amount, e.g. GST at 18 % of 100.0 is 18.0.
   public static double calculate(double amount, double percent) {
      return instance.percentOf(percent, amount);
   }

   public static final class PercentCalculator {
      // Next multiple of the step that is greater than the value.
      public final double roundUpToMultiple(double value, int multiple) {
         double step = (double) multiple;
         double quotient = value + step;
         quotient /= step;
         quotient = Math.floor(quotient);
         step *= quotient;
         return step;
      }

      public final double percentOf(double percent, double amount) {
         percent /= 100.0;
         return percent * amount;
      }

      // Amount needed to reach the next multiple; 0 when the value already is one.
      public final double paddingToMultiple(int multiple, double value) {
         double padding = 0.0;
         if (multiple > 0) {
            double step = (double) Integer.parseInt(String.valueOf(multiple));
            double target = value;
            if (value % step != 0.0) {
               target = Math.rint(this.roundUpToMultiple(value, multiple));
            }

            padding = Math.rint(target - value);
         }
         return padding;
      }

      private PercentCalculator() {
      }
      public PercentCalculator(kotlin.jvm.internal.DefaultConstructorMarker marker){
         this();
      }
   }
}
