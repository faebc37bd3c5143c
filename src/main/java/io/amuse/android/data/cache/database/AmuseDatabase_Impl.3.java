package io.amuse.android.data.cache.database;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import io.amuse.android.data.cache.dao.AboutLinksDataDao;
import io.amuse.android.data.cache.dao.AboutLinksDataDao_Impl;
import io.amuse.android.data.cache.dao.ArtistDao;
import io.amuse.android.data.cache.dao.ArtistDao_Impl;
import io.amuse.android.data.cache.dao.CountryDao;
import io.amuse.android.data.cache.dao.CountryDao_Impl;
import io.amuse.android.data.cache.dao.CountryDraftDao;
import io.amuse.android.data.cache.dao.CountryDraftDao_Impl;
import io.amuse.android.data.cache.dao.GenreDao;
import io.amuse.android.data.cache.dao.GenreDao_Impl;
import io.amuse.android.data.cache.dao.LanguageDao;
import io.amuse.android.data.cache.dao.LanguageDao_Impl;
import io.amuse.android.data.cache.dao.MusicStoreDraftDao;
import io.amuse.android.data.cache.dao.MusicStoreDraftDao_Impl;
import io.amuse.android.data.cache.dao.PreferenceDao;
import io.amuse.android.data.cache.dao.PreferenceDao_Impl;
import io.amuse.android.data.cache.dao.RelatedUserDao;
import io.amuse.android.data.cache.dao.RelatedUserDao_Impl;
import io.amuse.android.data.cache.dao.ReleaseDao;
import io.amuse.android.data.cache.dao.ReleaseDao_Impl;
import io.amuse.android.data.cache.dao.ReleaseDataDraftDao;
import io.amuse.android.data.cache.dao.ReleaseDataDraftDao_Impl;
import io.amuse.android.data.cache.dao.SettingsDao;
import io.amuse.android.data.cache.dao.SettingsDao_Impl;
import io.amuse.android.data.cache.dao.SplitArtistDraftDao;
import io.amuse.android.data.cache.dao.SplitArtistDraftDao_Impl;
import io.amuse.android.data.cache.dao.SplitsDao;
import io.amuse.android.data.cache.dao.SplitsDao_Impl;
import io.amuse.android.data.cache.dao.SpotifyArtistDao;
import io.amuse.android.data.cache.dao.SpotifyArtistDao_Impl;
import io.amuse.android.data.cache.dao.StoreDao;
import io.amuse.android.data.cache.dao.StoreDao_Impl;
import io.amuse.android.data.cache.dao.SubscriptionDao;
import io.amuse.android.data.cache.dao.SubscriptionDao_Impl;
import io.amuse.android.data.cache.dao.TeamMembersDao;
import io.amuse.android.data.cache.dao.TeamMembersDao_Impl;
import io.amuse.android.data.cache.dao.TrackDao;
import io.amuse.android.data.cache.dao.TrackDao_Impl;
import io.amuse.android.data.cache.dao.TrackDataDraftDao;
import io.amuse.android.data.cache.dao.TrackDataDraftDao_Impl;
import io.amuse.android.data.cache.dao.TrackSplitsDao;
import io.amuse.android.data.cache.dao.TrackSplitsDao_Impl;
import io.amuse.android.data.cache.dao.TransactionDao;
import io.amuse.android.data.cache.dao.TransactionDao_Impl;
import io.amuse.android.data.cache.dao.UserDao;
import io.amuse.android.data.cache.dao.UserDao_Impl;
import io.amuse.android.data.cache.dao.UserSessionDao;
import io.amuse.android.data.cache.dao.UserSessionDao_Impl;
import io.amuse.android.data.cache.dao.WalletDao;
import io.amuse.android.data.cache.dao.WalletDao_Impl;
import io.amuse.android.data.cache.dao.insight.InsightCountryDao;
import io.amuse.android.data.cache.dao.insight.InsightCountryDao_Impl;
import io.amuse.android.data.cache.dao.insight.InsightDailyDao;
import io.amuse.android.data.cache.dao.insight.InsightDailyDao_Impl;
import io.amuse.android.data.cache.dao.insight.InsightDataFreshnessDao;
import io.amuse.android.data.cache.dao.insight.InsightDataFreshnessDao_Impl;
import io.amuse.android.data.cache.dao.insight.InsightMonthlyDao;
import io.amuse.android.data.cache.dao.insight.InsightMonthlyDao_Impl;
import io.amuse.android.data.cache.dao.insight.InsightPlaylistDao;
import io.amuse.android.data.cache.dao.insight.InsightPlaylistDao_Impl;
import io.amuse.android.data.cache.dao.insight.InsightReleaseStoreStatsDao;
import io.amuse.android.data.cache.dao.insight.InsightReleaseStoreStatsDao_Impl;
import io.amuse.android.data.cache.dao.insight.InsightSettingsDao;
import io.amuse.android.data.cache.dao.insight.InsightSettingsDao_Impl;
import io.amuse.android.data.cache.dao.insight.InsightStoresDao;
import io.amuse.android.data.cache.dao.insight.InsightStoresDao_Impl;
import io.amuse.android.data.cache.dao.insight.InsightTrackStoreStatsDao;
import io.amuse.android.data.cache.dao.insight.InsightTrackStoreStatsDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Generated Room database implementation for AmuseDatabase: lazily created DAO accessors and
 * the database configuration hooks (auto-migrations, auto-migration specs and type converters).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AmuseDatabase_Impl extends AmuseDatabase {
  // Each DAO field starts null and is filled at most once by its accessor. It is volatile so that
  // a thread reading it without the lock sees either null or a fully built DAO, never a half-built
  // one. The unlocked fast path in every accessor depends on this.
  private volatile GenreDao _genreDao;

  private volatile InsightCountryDao _insightCountryDao;

  private volatile InsightDailyDao _insightDailyDao;

  private volatile InsightDataFreshnessDao _insightDataFreshnessDao;

  private volatile InsightMonthlyDao _insightMonthlyDao;

  private volatile InsightPlaylistDao _insightPlaylistDao;

  private volatile InsightReleaseStoreStatsDao _insightReleaseStoreStatsDao;

  private volatile InsightSettingsDao _insightSettingsDao;

  private volatile InsightStoresDao _insightStoresDao;

  private volatile InsightTrackStoreStatsDao _insightTrackStoreStatsDao;

  private volatile LanguageDao _languageDao;

  private volatile PreferenceDao _preferenceDao;

  private volatile RelatedUserDao _relatedUserDao;

  private volatile ReleaseDao _releaseDao;

  private volatile ReleaseDataDraftDao _releaseDataDraftDao;

  private volatile SettingsDao _settingsDao;

  private volatile SplitsDao _splitsDao;

  private volatile StoreDao _storeDao;

  private volatile SubscriptionDao _subscriptionDao;

  private volatile TeamMembersDao _teamMembersDao;

  private volatile TrackDao _trackDao;

  private volatile TrackDataDraftDao _trackDataDraftDao;

  private volatile TrackSplitsDao _trackSplitsDao;

  private volatile UserDao _userDao;

  private volatile UserSessionDao _userSessionDao;

  private volatile WalletDao _walletDao;

  // Double-checked lazy creation: the DAO is built on first use and bound to this database through
  // the constructor argument.
  @Override
  public GenreDao genreDao() {
    // Fast path: once the DAO exists, later calls return it without taking the lock. Every caller
    // therefore shares one instance per database object.
    if (_genreDao != null) {
      return _genreDao;
    } else {
      // Locking on the database instance serializes first-time creation across all DAO accessors
      // of this object, not just this one. Two threads asking for different DAOs for the first
      // time will briefly wait on each other, but only until each field is set.
      synchronized(this) {
        // The second null check is required. Another thread may have created the DAO between the
        // unlocked check and acquiring the lock. Without it, two GenreDao_Impl instances could be
        // built and one caller would keep a different instance than the field holds.
        if(_genreDao == null) {
          _genreDao = new GenreDao_Impl(this);
        }
        // Returning inside the lock hands back whichever instance won, whether this thread built
        // it or another did.
        return _genreDao;
      }
    }
  }

  // Room asks for the automatic migration steps while configuring the database. The spec map it
  // passes is not consulted here, because the one migration listed needs no spec instance.
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    List<Migration> _autoMigrations = new ArrayList<Migration>();
    // This is the only automatic migration step. Its class name encodes the two schema versions it
    // connects, 6232 and 6233. Opening a database at any other older version must be handled by
    // migrations supplied elsewhere, or by whatever fallback the builder configures. Adding
    // another auto-migration means adding another entry here in version order.
    _autoMigrations.add(new AmuseDatabase_AutoMigration_6232_6233_Impl());
    return _autoMigrations;
  }

  // The set is always empty: no auto-migration here declares a required spec class. Room therefore
  // expects no AutoMigrationSpec instances to be registered on the builder for this database.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecs = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecs;
  }

  // Maps each DAO interface to the type converter classes its implementation needs. Room uses this
  // to check that every converter a DAO relies on has been supplied to the builder. Each entry
  // comes from the matching _Impl class, so a DAO whose implementation needs a converter must
  // appear here, or that converter is not checked.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // A fresh map is built on every call; nothing is cached. Because keys are DAO classes and each
    // is put once, there are no duplicate entries to resolve.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The list returned for a DAO may be empty when its queries use no custom converters. The DAO
    // still gets an entry.
    _typeConvertersMap.put(GenreDao.class, GenreDao_Impl.getRequiredConverters());
    // This entry and a few others name DAOs with no accessor field in this class. Their converter
    // requirements are still registered here, so the check covers them.
    _typeConvertersMap.put(AboutLinksDataDao.class, AboutLinksDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StoreDao.class, StoreDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SpotifyArtistDao.class, SpotifyArtistDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RelatedUserDao.class, RelatedUserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TeamMembersDao.class, TeamMembersDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ArtistDao.class, ArtistDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserSessionDao.class, UserSessionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WalletDao.class, WalletDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ReleaseDao.class, ReleaseDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(InsightStoresDao.class, InsightStoresDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(InsightSettingsDao.class, InsightSettingsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(InsightTrackStoreStatsDao.class, InsightTrackStoreStatsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(InsightDataFreshnessDao.class, InsightDataFreshnessDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(InsightReleaseStoreStatsDao.class, InsightReleaseStoreStatsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(InsightPlaylistDao.class, InsightPlaylistDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(InsightCountryDao.class, InsightCountryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(InsightDailyDao.class, InsightDailyDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(InsightMonthlyDao.class, InsightMonthlyDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TransactionDao.class, TransactionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SplitsDao.class, SplitsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TrackSplitsDao.class, TrackSplitsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PreferenceDao.class, PreferenceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TrackDao.class, TrackDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LanguageDao.class, LanguageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CountryDao.class, CountryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CountryDraftDao.class, CountryDraftDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MusicStoreDraftDao.class, MusicStoreDraftDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TrackDataDraftDao.class, TrackDataDraftDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ReleaseDataDraftDao.class, ReleaseDataDraftDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SplitArtistDraftDao.class, SplitArtistDraftDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SubscriptionDao.class, SubscriptionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SettingsDao.class, SettingsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Same once-only, thread-shared creation as genreDao. Every accessor below follows the identical
  // pattern, differing only in field and implementation class.
  @Override
  public InsightCountryDao insightCountryDao() {
    if (_insightCountryDao != null) {
      return _insightCountryDao;
    } else {
      synchronized(this) {
        if(_insightCountryDao == null) {
          _insightCountryDao = new InsightCountryDao_Impl(this);
        }
        return _insightCountryDao;
      }
    }
  }

  @Override
  public InsightDailyDao insightDailyDao() {
    if (_insightDailyDao != null) {
      return _insightDailyDao;
    } else {
      synchronized(this) {
        if(_insightDailyDao == null) {
          _insightDailyDao = new InsightDailyDao_Impl(this);
        }
        return _insightDailyDao;
      }
    }
  }

  @Override
  public InsightDataFreshnessDao insightDataFreshnessDao() {
    if (_insightDataFreshnessDao != null) {
      return _insightDataFreshnessDao;
    } else {
      synchronized(this) {
        if(_insightDataFreshnessDao == null) {
          _insightDataFreshnessDao = new InsightDataFreshnessDao_Impl(this);
        }
        return _insightDataFreshnessDao;
      }
    }
  }

  @Override
  public InsightMonthlyDao insightMonthlyDao() {
    if (_insightMonthlyDao != null) {
      return _insightMonthlyDao;
    } else {
      synchronized(this) {
        if(_insightMonthlyDao == null) {
          _insightMonthlyDao = new InsightMonthlyDao_Impl(this);
        }
        return _insightMonthlyDao;
      }
    }
  }

  @Override
  public InsightPlaylistDao insightPlaylistDao() {
    if (_insightPlaylistDao != null) {
      return _insightPlaylistDao;
    } else {
      synchronized(this) {
        if(_insightPlaylistDao == null) {
          _insightPlaylistDao = new InsightPlaylistDao_Impl(this);
        }
        return _insightPlaylistDao;
      }
    }
  }

  @Override
  public InsightReleaseStoreStatsDao insightReleaseStoreStatsDao() {
    if (_insightReleaseStoreStatsDao != null) {
      return _insightReleaseStoreStatsDao;
    } else {
      synchronized(this) {
        if(_insightReleaseStoreStatsDao == null) {
          _insightReleaseStoreStatsDao = new InsightReleaseStoreStatsDao_Impl(this);
        }
        return _insightReleaseStoreStatsDao;
      }
    }
  }

  @Override
  public InsightSettingsDao insightSettingsDao() {
    if (_insightSettingsDao != null) {
      return _insightSettingsDao;
    } else {
      synchronized(this) {
        if(_insightSettingsDao == null) {
          _insightSettingsDao = new InsightSettingsDao_Impl(this);
        }
        return _insightSettingsDao;
      }
    }
  }

  @Override
  public InsightStoresDao insightStoresDao() {
    if (_insightStoresDao != null) {
      return _insightStoresDao;
    } else {
      synchronized(this) {
        if(_insightStoresDao == null) {
          _insightStoresDao = new InsightStoresDao_Impl(this);
        }
        return _insightStoresDao;
      }
    }
  }

  @Override
  public InsightTrackStoreStatsDao insightTrackStoreStatsDao() {
    if (_insightTrackStoreStatsDao != null) {
      return _insightTrackStoreStatsDao;
    } else {
      synchronized(this) {
        if(_insightTrackStoreStatsDao == null) {
          _insightTrackStoreStatsDao = new InsightTrackStoreStatsDao_Impl(this);
        }
        return _insightTrackStoreStatsDao;
      }
    }
  }

  @Override
  public LanguageDao languageDao() {
    if (_languageDao != null) {
      return _languageDao;
    } else {
      synchronized(this) {
        if(_languageDao == null) {
          _languageDao = new LanguageDao_Impl(this);
        }
        return _languageDao;
      }
    }
  }

  // The accessor is named preferencesDao but stores and returns the PreferenceDao held in
  // _preferenceDao. Callers must use this name, since it is the one declared on AmuseDatabase.
  @Override
  public PreferenceDao preferencesDao() {
    if (_preferenceDao != null) {
      return _preferenceDao;
    } else {
      synchronized(this) {
        if(_preferenceDao == null) {
          _preferenceDao = new PreferenceDao_Impl(this);
        }
        return _preferenceDao;
      }
    }
  }

  // The accessor refreshDao returns the SettingsDao held in _settingsDao. There is no separate
  // refresh DAO, so changes to settings storage go through SettingsDao_Impl.
  @Override
  public SettingsDao refreshDao() {
    if (_settingsDao != null) {
      return _settingsDao;
    } else {
      synchronized(this) {
        if(_settingsDao == null) {
          _settingsDao = new SettingsDao_Impl(this);
        }
        return _settingsDao;
      }
    }
  }

  @Override
  public RelatedUserDao relatedUserDao() {
    if (_relatedUserDao != null) {
      return _relatedUserDao;
    } else {
      synchronized(this) {
        if(_relatedUserDao == null) {
          _relatedUserDao = new RelatedUserDao_Impl(this);
        }
        return _relatedUserDao;
      }
    }
  }

  @Override
  public ReleaseDao releaseDao() {
    if (_releaseDao != null) {
      return _releaseDao;
    } else {
      synchronized(this) {
        if(_releaseDao == null) {
          _releaseDao = new ReleaseDao_Impl(this);
        }
        return _releaseDao;
      }
    }
  }

  // The accessor releaseDraftDao returns the ReleaseDataDraftDao, built once like the others.
  @Override
  public ReleaseDataDraftDao releaseDraftDao() {
    if (_releaseDataDraftDao != null) {
      return _releaseDataDraftDao;
    } else {
      synchronized(this) {
        if(_releaseDataDraftDao == null) {
          _releaseDataDraftDao = new ReleaseDataDraftDao_Impl(this);
        }
        return _releaseDataDraftDao;
      }
    }
  }

  // The accessor releaseSplitDao returns the TrackSplitsDao held in _trackSplitsDao. It is the
  // same instance any other holder of this database object receives for track splits.
  @Override
  public TrackSplitsDao releaseSplitDao() {
    if (_trackSplitsDao != null) {
      return _trackSplitsDao;
    } else {
      synchronized(this) {
        if(_trackSplitsDao == null) {
          _trackSplitsDao = new TrackSplitsDao_Impl(this);
        }
        return _trackSplitsDao;
      }
    }
  }

  @Override
  public SplitsDao splitsDao() {
    if (_splitsDao != null) {
      return _splitsDao;
    } else {
      synchronized(this) {
        if(_splitsDao == null) {
          _splitsDao = new SplitsDao_Impl(this);
        }
        return _splitsDao;
      }
    }
  }

  @Override
  public StoreDao storeDao() {
    if (_storeDao != null) {
      return _storeDao;
    } else {
      synchronized(this) {
        if(_storeDao == null) {
          _storeDao = new StoreDao_Impl(this);
        }
        return _storeDao;
      }
    }
  }

  @Override
  public SubscriptionDao subscriptionDao() {
    if (_subscriptionDao != null) {
      return _subscriptionDao;
    } else {
      synchronized(this) {
        if(_subscriptionDao == null) {
          _subscriptionDao = new SubscriptionDao_Impl(this);
        }
        return _subscriptionDao;
      }
    }
  }

  @Override
  public TeamMembersDao teamMembersDao() {
    if (_teamMembersDao != null) {
      return _teamMembersDao;
    } else {
      synchronized(this) {
        if(_teamMembersDao == null) {
          _teamMembersDao = new TeamMembersDao_Impl(this);
        }
        return _teamMembersDao;
      }
    }
  }

  // The accessor trackDraftDao returns the TrackDataDraftDao, built once.
  @Override
  public TrackDataDraftDao trackDraftDao() {
    if (_trackDataDraftDao != null) {
      return _trackDataDraftDao;
    } else {
      synchronized(this) {
        if(_trackDataDraftDao == null) {
          _trackDataDraftDao = new TrackDataDraftDao_Impl(this);
        }
        return _trackDataDraftDao;
      }
    }
  }

  // The accessor tracksDao returns the TrackDao held in _trackDao.
  @Override
  public TrackDao tracksDao() {
    if (_trackDao != null) {
      return _trackDao;
    } else {
      synchronized(this) {
        if(_trackDao == null) {
          _trackDao = new TrackDao_Impl(this);
        }
        return _trackDao;
      }
    }
  }

  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  @Override
  public UserSessionDao userSessionDao() {
    if (_userSessionDao != null) {
      return _userSessionDao;
    } else {
      synchronized(this) {
        if(_userSessionDao == null) {
          _userSessionDao = new UserSessionDao_Impl(this);
        }
        return _userSessionDao;
      }
    }
  }

  @Override
  public WalletDao walletDao() {
    if (_walletDao != null) {
      return _walletDao;
    } else {
      synchronized(this) {
        if(_walletDao == null) {
          _walletDao = new WalletDao_Impl(this);
        }
        return _walletDao;
      }
    }
  }
}
