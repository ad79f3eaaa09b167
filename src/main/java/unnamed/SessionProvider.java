package unnamed;

public abstract class SessionProvider implements SessionProvider2 {

  public static CreditPolicy getCurrentSession() {
    return (CreditPolicy) Casts.nonNull(AppModule.INSTANCE.createCreditPolicy());
  }
}
