/*
 * One instance, built by the Inner holder class on the first getInstance call, owns one account,
 * one community and one constant service. These are created together with it and returned
 * unchanged by every getter, so all callers share their state.
 */
package top.torrovio.foundation.service;

import top.torrovio.foundation.service.serviceempty.IConstantService;
import top.torrovio.foundation.service.serviceimpl.AccountServiceImpl;
import top.torrovio.foundation.service.serviceimpl.CommunityServiceImpl;
import top.torrovio.foundation.service.serviceinterface.AccountService;
import top.torrovio.foundation.service.serviceinterface.CommunityService;
import top.torrovio.foundation.service.serviceinterface.ConstantService;

/**
 * Hands out the process-wide services. Account and community state live in PreferencesManager,
 * so PreferencesManager.init must have run before they are read.
 */
public class ServiceFactory {

  /**
   * Neither AccountServiceImpl nor CommunityServiceImpl reads preferences when created, only when
   * their methods run, so these two may be built before PreferencesManager.init.
   */
  private final AccountService accountService = new AccountServiceImpl();

  private final CommunityService communityService = new CommunityServiceImpl();

  private final ConstantService constantService = new IConstantService();

  private ServiceFactory() {
  }

  public static ServiceFactory getInstance() {
    return Inner.sInstance;
  }

  public AccountService getAccountService() {
    return accountService;
  }

  public CommunityService getCommunityService() {
    return communityService;
  }

  public ConstantService getConstantService() {
    return constantService;
  }

  private static class Inner {
    private static final ServiceFactory sInstance = new ServiceFactory();
  }
}
