/*
 * Implements the app's Room database over twenty-four SQLite tables: it creates, drops, checks and
 * empties them, and hands out one lazily built DAO object per feature. Room calls createOpenHelper
 * to get a SupportSQLiteOpenHelper. Its RoomOpenHelper callback runs createAllTables on a new
 * file, validateMigration after migrations, and onOpen on every open; onOpen publishes the
 * database and starts the invalidation tracker. The same table list appears in createAllTables,
 * dropAllTables, validateMigration, createInvalidationTracker and clearAllTables. A schema change
 * therefore has to touch all five, plus the schema version and the identity string. Each DAO
 * getter builds its implementation at most once per database object and passes this object to the
 * constructor.
 */
package com.lorvalor.anerlisawlp.utils;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import com.lorvalor.anerlisawlp.model.AboutDao;
import com.lorvalor.anerlisawlp.model.AboutDao_Impl;
import com.lorvalor.anerlisawlp.model.BellyBurningDayDao;
import com.lorvalor.anerlisawlp.model.BellyBurningDayDao_Impl;
import com.lorvalor.anerlisawlp.model.BellyFatCatDao;
import com.lorvalor.anerlisawlp.model.BellyFatCatDao_Impl;
import com.lorvalor.anerlisawlp.model.DailyPlanDao;
import com.lorvalor.anerlisawlp.model.DailyPlanDao_Impl;
import com.lorvalor.anerlisawlp.model.DetoxDao;
import com.lorvalor.anerlisawlp.model.DetoxDao_Impl;
import com.lorvalor.anerlisawlp.model.ExerciseDao;
import com.lorvalor.anerlisawlp.model.ExerciseDao_Impl;
import com.lorvalor.anerlisawlp.model.FatBurningDao;
import com.lorvalor.anerlisawlp.model.FatBurningDao_Impl;
import com.lorvalor.anerlisawlp.model.FixCategoryDao;
import com.lorvalor.anerlisawlp.model.FixCategoryDao_Impl;
import com.lorvalor.anerlisawlp.model.FoodRecipeDao;
import com.lorvalor.anerlisawlp.model.FoodRecipeDao_Impl;
import com.lorvalor.anerlisawlp.model.FruitDao;
import com.lorvalor.anerlisawlp.model.FruitDao_Impl;
import com.lorvalor.anerlisawlp.model.IngradientDao;
import com.lorvalor.anerlisawlp.model.IngradientDao_Impl;
import com.lorvalor.anerlisawlp.model.MeatRecipeDao;
import com.lorvalor.anerlisawlp.model.MeatRecipeDao_Impl;
import com.lorvalor.anerlisawlp.model.MyTipDao;
import com.lorvalor.anerlisawlp.model.MyTipDao_Impl;
import com.lorvalor.anerlisawlp.model.NoteDao;
import com.lorvalor.anerlisawlp.model.NoteDao_Impl;
import com.lorvalor.anerlisawlp.model.ProductsDao;
import com.lorvalor.anerlisawlp.model.ProductsDao_Impl;
import com.lorvalor.anerlisawlp.model.QuickFixesDao;
import com.lorvalor.anerlisawlp.model.QuickFixesDao_Impl;
import com.lorvalor.anerlisawlp.model.SaladDao;
import com.lorvalor.anerlisawlp.model.SaladDao_Impl;
import com.lorvalor.anerlisawlp.model.ShoppingListDao;
import com.lorvalor.anerlisawlp.model.ShoppingListDao_Impl;
import com.lorvalor.anerlisawlp.model.SmoothieCategoryDao;
import com.lorvalor.anerlisawlp.model.SmoothieCategoryDao_Impl;
import com.lorvalor.anerlisawlp.model.SmoothiesDao;
import com.lorvalor.anerlisawlp.model.SmoothiesDao_Impl;
import com.lorvalor.anerlisawlp.model.TipDao;
import com.lorvalor.anerlisawlp.model.TipDao_Impl;
import com.lorvalor.anerlisawlp.model.UserDao;
import com.lorvalor.anerlisawlp.model.UserDao_Impl;
import com.lorvalor.anerlisawlp.model.VeganRecipeDao;
import com.lorvalor.anerlisawlp.model.VeganRecipeDao_Impl;
import com.lorvalor.anerlisawlp.model.WeekPlanDao;
import com.lorvalor.anerlisawlp.model.WeekPlanDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Concrete AppDatabase: the only state it adds is the twenty-four cached DAO references, while
 * mDatabase, mCallbacks and the open helper belong to the Room base class and are used from the
 * callback and clearAllTables below.
 */
@SuppressWarnings("unchecked")
public class AppDatabase_Impl extends AppDatabase {
  /**
   * Every DAO field starts null and is written at most once, inside the synchronized block of its
   * own getter; volatile lets the unlocked fast-path read see the fully constructed object another
   * thread stored, not a half-published reference.
   */
  private volatile UserDao _userDao;

  private volatile FoodRecipeDao _foodRecipeDao;

  private volatile TipDao _tipDao;

  private volatile DailyPlanDao _dailyPlanDao;

  private volatile ExerciseDao _exerciseDao;

  private volatile WeekPlanDao _weekPlanDao;

  private volatile ProductsDao _productsDao;

  private volatile VeganRecipeDao _veganRecipeDao;

  private volatile FruitDao _fruitDao;

  private volatile FatBurningDao _fatBurningDao;

  private volatile IngradientDao _ingradientDao;

  private volatile ShoppingListDao _shoppingListDao;

  private volatile FixCategoryDao _fixCategoryDao;

  private volatile QuickFixesDao _quickFixesDao;

  private volatile NoteDao _noteDao;

  private volatile SmoothiesDao _smoothiesDao;

  private volatile DetoxDao _detoxDao;

  private volatile SaladDao _saladDao;

  /**
   * Backs the getter spelled SmoothieCategoryDao(), whose name begins with a capital letter; the
   * field keeps the lower-case pattern of the others.
   */
  private volatile SmoothieCategoryDao _smoothieCategoryDao;

  private volatile MeatRecipeDao _meatRecipeDao;

  private volatile MyTipDao _myTipDao;

  private volatile AboutDao _aboutDao;

  private volatile BellyFatCatDao _bellyFatCatDao;

  private volatile BellyBurningDayDao _bellyBurningDayDao;

  /**
   * Room calls this once while building the database, and the helper returned here is what
   * getOpenHelper() hands back later, so every DAO and clearAllTables work through the connection
   * it opens.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 5 is the schema version RoomOpenHelper compares with the file's stored version to choose
    // between creating, migrating or just opening. Raising it without a registered migration makes
    // Room either rebuild through dropAllTables when destructive fallback is allowed, or fail. The
    // first identity string passed after the delegate must equal the one createAllTables writes
    // into room_master_table, because Room compares them on open and throws on a mismatch.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // users, tips and shopping are the only tables declared with AUTOINCREMENT, so SQLite
        // records their highest id in sqlite_sequence and never hands out a lower one again; every
        // other table names its key through a table-level PRIMARY KEY without AUTOINCREMENT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `users` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `webId` INTEGER NOT NULL, `expiresIn` INTEGER NOT NULL, `name` TEXT, `email` TEXT, `phone` TEXT, `password` TEXT, `avatarUrl` TEXT, `deviceToken` TEXT, `type` TEXT, `accessToken` TEXT, `refreshToken` TEXT, `subscribed` INTEGER NOT NULL)");
        // food_recipe has exactly the same seventeen columns as vegan_recipe, fat_burning,
        // smoothies, meat_recipe, salad and detox. Multi-valued data such as images, directions,
        // nutrition and ingradients sits in single nullable TEXT columns, one string per row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `food_recipe` (`id` INTEGER NOT NULL, `calories` INTEGER NOT NULL, `preparation` INTEGER NOT NULL, `category` INTEGER NOT NULL, `name` TEXT, `video` TEXT, `difficulty` TEXT, `description` TEXT, `videoCover` TEXT, `type` TEXT, `favorite` INTEGER NOT NULL, `colorId` INTEGER NOT NULL, `updated` INTEGER, `images` TEXT, `directions` TEXT, `nutrition` TEXT, `ingradients` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tips` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `image` TEXT, `tips` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `daily_plans` (`id` INTEGER NOT NULL, `day` TEXT, `recommendation` TEXT, `plans` TEXT, PRIMARY KEY(`id`))");
        // Here calories is nullable TEXT, whereas the recipe-style tables store calories as
        // INTEGER NOT NULL, so values read back from this table are strings.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `exercises` (`id` INTEGER NOT NULL, `name` TEXT, `video` TEXT, `icon` TEXT, `description` TEXT, `breathing` TEXT, `calories` TEXT, `photo` TEXT, `videoImage` TEXT, `directions` TEXT, `steps` TEXT, `benefits` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cart` (`id` INTEGER NOT NULL, `name` TEXT, `category` TEXT, `description` TEXT, `unitOfMeasure` TEXT, `availableUnits` INTEGER NOT NULL, `price` INTEGER NOT NULL, `numberInCart` INTEGER NOT NULL, `images` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `fruits` (`id` INTEGER NOT NULL, `name` TEXT, `imageUrl` TEXT, `nutrition` TEXT, `updated` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `vegan_recipe` (`id` INTEGER NOT NULL, `calories` INTEGER NOT NULL, `preparation` INTEGER NOT NULL, `category` INTEGER NOT NULL, `name` TEXT, `video` TEXT, `difficulty` TEXT, `description` TEXT, `videoCover` TEXT, `type` TEXT, `favorite` INTEGER NOT NULL, `colorId` INTEGER NOT NULL, `updated` INTEGER, `images` TEXT, `directions` TEXT, `nutrition` TEXT, `ingradients` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `shopping_list` (`id` INTEGER NOT NULL, `name` TEXT, `image` TEXT, `value` TEXT, `striked` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `shopping` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `recipeName` TEXT, `ingradients` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `fat_burning` (`id` INTEGER NOT NULL, `calories` INTEGER NOT NULL, `preparation` INTEGER NOT NULL, `category` INTEGER NOT NULL, `name` TEXT, `video` TEXT, `difficulty` TEXT, `description` TEXT, `videoCover` TEXT, `type` TEXT, `favorite` INTEGER NOT NULL, `colorId` INTEGER NOT NULL, `updated` INTEGER, `images` TEXT, `directions` TEXT, `nutrition` TEXT, `ingradients` TEXT, PRIMARY KEY(`id`))");
        // Keyed by mainId instead of id. quick_fixes also carries a required mainId, but no
        // foreign key is declared, so SQLite does not check that a quick_fixes row's mainId exists
        // here.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `fix_categories` (`mainId` INTEGER NOT NULL, `type` INTEGER NOT NULL, `title` TEXT, `imageUrl` TEXT, `description` TEXT, `updated` INTEGER, PRIMARY KEY(`mainId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `quick_fixes` (`id` INTEGER NOT NULL, `mainId` INTEGER NOT NULL, `dayId` INTEGER NOT NULL, `day` TEXT, `topImage` TEXT, `smallDescription` TEXT, `description` TEXT, `secondImage` TEXT, `schedules` TEXT, `plans` TEXT, `updated` INTEGER, `image` TEXT, PRIMARY KEY(`id`))");
        // notes is the only table whose primary key is TEXT, so each row's id is a string supplied
        // by whoever inserts it and SQLite cannot assign one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `notes` (`id` TEXT NOT NULL, `title` TEXT, `recipeName` TEXT, `recipeImage` TEXT, `text` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `smoothies` (`id` INTEGER NOT NULL, `calories` INTEGER NOT NULL, `preparation` INTEGER NOT NULL, `category` INTEGER NOT NULL, `name` TEXT, `video` TEXT, `difficulty` TEXT, `description` TEXT, `videoCover` TEXT, `type` TEXT, `favorite` INTEGER NOT NULL, `colorId` INTEGER NOT NULL, `updated` INTEGER, `images` TEXT, `directions` TEXT, `nutrition` TEXT, `ingradients` TEXT, PRIMARY KEY(`id`))");
        // The column order here puts name before id; SQLite keeps the declared order, but the
        // check in validateMigration matches columns by name, so the order has no effect there.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `smoothie_categories` (`name` TEXT, `id` INTEGER NOT NULL, `count` INTEGER NOT NULL, `imageUrl` TEXT, `updated` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `meat_recipe` (`id` INTEGER NOT NULL, `calories` INTEGER NOT NULL, `preparation` INTEGER NOT NULL, `category` INTEGER NOT NULL, `name` TEXT, `video` TEXT, `difficulty` TEXT, `description` TEXT, `videoCover` TEXT, `type` TEXT, `favorite` INTEGER NOT NULL, `colorId` INTEGER NOT NULL, `updated` INTEGER, `images` TEXT, `directions` TEXT, `nutrition` TEXT, `ingradients` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `salad` (`id` INTEGER NOT NULL, `calories` INTEGER NOT NULL, `preparation` INTEGER NOT NULL, `category` INTEGER NOT NULL, `name` TEXT, `video` TEXT, `difficulty` TEXT, `description` TEXT, `videoCover` TEXT, `type` TEXT, `favorite` INTEGER NOT NULL, `colorId` INTEGER NOT NULL, `updated` INTEGER, `images` TEXT, `directions` TEXT, `nutrition` TEXT, `ingradients` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `weekly_plans` (`id` INTEGER NOT NULL, `week` TEXT, `dplans` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `detox` (`id` INTEGER NOT NULL, `calories` INTEGER NOT NULL, `preparation` INTEGER NOT NULL, `category` INTEGER NOT NULL, `name` TEXT, `video` TEXT, `difficulty` TEXT, `description` TEXT, `videoCover` TEXT, `type` TEXT, `favorite` INTEGER NOT NULL, `colorId` INTEGER NOT NULL, `updated` INTEGER, `images` TEXT, `directions` TEXT, `nutrition` TEXT, `ingradients` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `mytip` (`id` INTEGER NOT NULL, `name` TEXT, `tips` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `about` (`id` INTEGER NOT NULL, `videoUrl` TEXT, `videoImage` TEXT, `description` TEXT, `showed` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `belly_fat_cat` (`id` INTEGER NOT NULL, `name` TEXT, `level` TEXT, `image` TEXT, `updated` INTEGER, PRIMARY KEY(`id`))");
        // Keyed by dayId; planId is a required integer, but as elsewhere in this schema no foreign
        // key or index ties it to another table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `fat_belly_day` (`dayId` INTEGER NOT NULL, `day` TEXT, `plans` TEXT, `updated` INTEGER, `planId` INTEGER NOT NULL, PRIMARY KEY(`dayId`))");
        // room_master_table sits outside the entity tables: dropAllTables does not drop it and
        // clearAllTables does not empty it, so the identity row survives both.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed row id 42 overwrites any earlier identity value instead
        // of adding a second row, which keeps exactly one row to compare against when the file is
        // opened.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"0c75eea628081265180bb5591bebfa26\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `users`");
        _db.execSQL("DROP TABLE IF EXISTS `food_recipe`");
        _db.execSQL("DROP TABLE IF EXISTS `tips`");
        _db.execSQL("DROP TABLE IF EXISTS `daily_plans`");
        _db.execSQL("DROP TABLE IF EXISTS `exercises`");
        _db.execSQL("DROP TABLE IF EXISTS `cart`");
        _db.execSQL("DROP TABLE IF EXISTS `fruits`");
        _db.execSQL("DROP TABLE IF EXISTS `vegan_recipe`");
        _db.execSQL("DROP TABLE IF EXISTS `shopping_list`");
        _db.execSQL("DROP TABLE IF EXISTS `shopping`");
        _db.execSQL("DROP TABLE IF EXISTS `fat_burning`");
        _db.execSQL("DROP TABLE IF EXISTS `fix_categories`");
        _db.execSQL("DROP TABLE IF EXISTS `quick_fixes`");
        _db.execSQL("DROP TABLE IF EXISTS `notes`");
        _db.execSQL("DROP TABLE IF EXISTS `smoothies`");
        _db.execSQL("DROP TABLE IF EXISTS `smoothie_categories`");
        _db.execSQL("DROP TABLE IF EXISTS `meat_recipe`");
        _db.execSQL("DROP TABLE IF EXISTS `salad`");
        _db.execSQL("DROP TABLE IF EXISTS `weekly_plans`");
        _db.execSQL("DROP TABLE IF EXISTS `detox`");
        _db.execSQL("DROP TABLE IF EXISTS `mytip`");
        _db.execSQL("DROP TABLE IF EXISTS `about`");
        _db.execSQL("DROP TABLE IF EXISTS `belly_fat_cat`");
        // The list ends without room_master_table; the createAllTables run that follows rewrites
        // its identity row with the current value.
        _db.execSQL("DROP TABLE IF EXISTS `fat_belly_day`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // The callback list comes from the base class and may be null when none were registered,
        // hence the check before looping.
        if (mCallbacks != null) {
          // The size is read once before the loop, and callbacks are notified in list order.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open database is stored in the base class first, so anything the tracker setup or a
        // callback does through the base class already has a connection.
        mDatabase = _db;
        // The invalidation tracker is attached to this connection before user callbacks run, so it
        // is ready for any queries or writes those callbacks make.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // User onOpen callbacks run last, after both the stored connection and the tracker
            // exist.
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // The map is sized to the column count, 13 for users. Each Column takes the column name,
        // its declared type, a not-null flag and a primary-key position.
        final HashMap<String, TableInfo.Column> _columnsUsers = new HashMap<String, TableInfo.Column>(13);
        // Position 1 marks id as the first and only key column, and 0 on every other column means
        // it is not part of the key; true matches the NOT NULL in the CREATE statement.
        _columnsUsers.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsUsers.put("webId", new TableInfo.Column("webId", "INTEGER", true, 0));
        _columnsUsers.put("expiresIn", new TableInfo.Column("expiresIn", "INTEGER", true, 0));
        // Nullable TEXT columns pass false, mirroring the missing NOT NULL in createAllTables; a
        // migration that made name NOT NULL would make this table fail the comparison.
        _columnsUsers.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsUsers.put("email", new TableInfo.Column("email", "TEXT", false, 0));
        _columnsUsers.put("phone", new TableInfo.Column("phone", "TEXT", false, 0));
        _columnsUsers.put("password", new TableInfo.Column("password", "TEXT", false, 0));
        _columnsUsers.put("avatarUrl", new TableInfo.Column("avatarUrl", "TEXT", false, 0));
        _columnsUsers.put("deviceToken", new TableInfo.Column("deviceToken", "TEXT", false, 0));
        _columnsUsers.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsUsers.put("accessToken", new TableInfo.Column("accessToken", "TEXT", false, 0));
        _columnsUsers.put("refreshToken", new TableInfo.Column("refreshToken", "TEXT", false, 0));
        _columnsUsers.put("subscribed", new TableInfo.Column("subscribed", "INTEGER", true, 0));
        // Both sets are empty because the CREATE statement declares no foreign keys or indices; an
        // index added by a migration would show up on the found side and cause a mismatch.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUsers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUsers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUsers = new TableInfo("users", _columnsUsers, _foreignKeysUsers, _indicesUsers);
        // Reads the live table's shape from this connection; a table the migration forgot to
        // create comes back with no columns and therefore fails the equality below.
        final TableInfo _existingUsers = TableInfo.read(_db, "users");
        // Equality covers the table name, columns, foreign keys and indices, and the message
        // prints the expected and found descriptions side by side so the differing column is
        // visible.
        if (! _infoUsers.equals(_existingUsers)) {
          // The message names the table together with the model class it belongs to, here
          // model.User.
          throw new IllegalStateException("Migration didn't properly handle users(com.lorvalor.anerlisawlp.model.User).\n"
                  + " Expected:\n" + _infoUsers + "\n"
                  + " Found:\n" + _existingUsers);
        }
        // Seventeen columns, the recipe layout repeated below for vegan_recipe, fat_burning,
        // smoothies, meat_recipe, salad and detox; each block must track its own CREATE statement,
        // because changing one recipe table does not change the others.
        final HashMap<String, TableInfo.Column> _columnsFoodRecipe = new HashMap<String, TableInfo.Column>(17);
        _columnsFoodRecipe.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsFoodRecipe.put("calories", new TableInfo.Column("calories", "INTEGER", true, 0));
        _columnsFoodRecipe.put("preparation", new TableInfo.Column("preparation", "INTEGER", true, 0));
        _columnsFoodRecipe.put("category", new TableInfo.Column("category", "INTEGER", true, 0));
        _columnsFoodRecipe.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsFoodRecipe.put("video", new TableInfo.Column("video", "TEXT", false, 0));
        _columnsFoodRecipe.put("difficulty", new TableInfo.Column("difficulty", "TEXT", false, 0));
        _columnsFoodRecipe.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsFoodRecipe.put("videoCover", new TableInfo.Column("videoCover", "TEXT", false, 0));
        _columnsFoodRecipe.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsFoodRecipe.put("favorite", new TableInfo.Column("favorite", "INTEGER", true, 0));
        _columnsFoodRecipe.put("colorId", new TableInfo.Column("colorId", "INTEGER", true, 0));
        // updated is an INTEGER that allows null, while favorite and colorId are required
        // integers.
        _columnsFoodRecipe.put("updated", new TableInfo.Column("updated", "INTEGER", false, 0));
        _columnsFoodRecipe.put("images", new TableInfo.Column("images", "TEXT", false, 0));
        _columnsFoodRecipe.put("directions", new TableInfo.Column("directions", "TEXT", false, 0));
        _columnsFoodRecipe.put("nutrition", new TableInfo.Column("nutrition", "TEXT", false, 0));
        _columnsFoodRecipe.put("ingradients", new TableInfo.Column("ingradients", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFoodRecipe = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFoodRecipe = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFoodRecipe = new TableInfo("food_recipe", _columnsFoodRecipe, _foreignKeysFoodRecipe, _indicesFoodRecipe);
        final TableInfo _existingFoodRecipe = TableInfo.read(_db, "food_recipe");
        if (! _infoFoodRecipe.equals(_existingFoodRecipe)) {
          throw new IllegalStateException("Migration didn't properly handle food_recipe(com.lorvalor.anerlisawlp.model.FoodRecipe).\n"
                  + " Expected:\n" + _infoFoodRecipe + "\n"
                  + " Found:\n" + _existingFoodRecipe);
        }
        // tips was created with AUTOINCREMENT, but the keyword is not part of the column
        // attributes compared here, so only names, types, nullability and key position are
        // checked.
        final HashMap<String, TableInfo.Column> _columnsTips = new HashMap<String, TableInfo.Column>(4);
        _columnsTips.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTips.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsTips.put("image", new TableInfo.Column("image", "TEXT", false, 0));
        _columnsTips.put("tips", new TableInfo.Column("tips", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTips = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTips = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTips = new TableInfo("tips", _columnsTips, _foreignKeysTips, _indicesTips);
        final TableInfo _existingTips = TableInfo.read(_db, "tips");
        if (! _infoTips.equals(_existingTips)) {
          throw new IllegalStateException("Migration didn't properly handle tips(com.lorvalor.anerlisawlp.model.Tip).\n"
                  + " Expected:\n" + _infoTips + "\n"
                  + " Found:\n" + _existingTips);
        }
        // Only id is required in daily_plans; day, recommendation and plans are all nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsDailyPlans = new HashMap<String, TableInfo.Column>(4);
        _columnsDailyPlans.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsDailyPlans.put("day", new TableInfo.Column("day", "TEXT", false, 0));
        _columnsDailyPlans.put("recommendation", new TableInfo.Column("recommendation", "TEXT", false, 0));
        _columnsDailyPlans.put("plans", new TableInfo.Column("plans", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDailyPlans = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDailyPlans = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDailyPlans = new TableInfo("daily_plans", _columnsDailyPlans, _foreignKeysDailyPlans, _indicesDailyPlans);
        final TableInfo _existingDailyPlans = TableInfo.read(_db, "daily_plans");
        if (! _infoDailyPlans.equals(_existingDailyPlans)) {
          throw new IllegalStateException("Migration didn't properly handle daily_plans(com.lorvalor.anerlisawlp.model.DailyPlan).\n"
                  + " Expected:\n" + _infoDailyPlans + "\n"
                  + " Found:\n" + _existingDailyPlans);
        }
        // calories is expected as nullable TEXT; a migration that converts it to INTEGER to match
        // the recipe tables would fail this check.
        final HashMap<String, TableInfo.Column> _columnsExercises = new HashMap<String, TableInfo.Column>(12);
        _columnsExercises.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsExercises.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsExercises.put("video", new TableInfo.Column("video", "TEXT", false, 0));
        _columnsExercises.put("icon", new TableInfo.Column("icon", "TEXT", false, 0));
        _columnsExercises.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsExercises.put("breathing", new TableInfo.Column("breathing", "TEXT", false, 0));
        _columnsExercises.put("calories", new TableInfo.Column("calories", "TEXT", false, 0));
        _columnsExercises.put("photo", new TableInfo.Column("photo", "TEXT", false, 0));
        _columnsExercises.put("videoImage", new TableInfo.Column("videoImage", "TEXT", false, 0));
        _columnsExercises.put("directions", new TableInfo.Column("directions", "TEXT", false, 0));
        _columnsExercises.put("steps", new TableInfo.Column("steps", "TEXT", false, 0));
        _columnsExercises.put("benefits", new TableInfo.Column("benefits", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExercises = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExercises = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExercises = new TableInfo("exercises", _columnsExercises, _foreignKeysExercises, _indicesExercises);
        final TableInfo _existingExercises = TableInfo.read(_db, "exercises");
        if (! _infoExercises.equals(_existingExercises)) {
          throw new IllegalStateException("Migration didn't properly handle exercises(com.lorvalor.anerlisawlp.model.Exercise).\n"
                  + " Expected:\n" + _infoExercises + "\n"
                  + " Found:\n" + _existingExercises);
        }
        // The cart table belongs to model.Product, as its message shows; availableUnits, price and
        // numberInCart must be non-null integers.
        final HashMap<String, TableInfo.Column> _columnsCart = new HashMap<String, TableInfo.Column>(9);
        _columnsCart.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsCart.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsCart.put("category", new TableInfo.Column("category", "TEXT", false, 0));
        _columnsCart.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsCart.put("unitOfMeasure", new TableInfo.Column("unitOfMeasure", "TEXT", false, 0));
        _columnsCart.put("availableUnits", new TableInfo.Column("availableUnits", "INTEGER", true, 0));
        _columnsCart.put("price", new TableInfo.Column("price", "INTEGER", true, 0));
        _columnsCart.put("numberInCart", new TableInfo.Column("numberInCart", "INTEGER", true, 0));
        _columnsCart.put("images", new TableInfo.Column("images", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCart = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCart = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCart = new TableInfo("cart", _columnsCart, _foreignKeysCart, _indicesCart);
        final TableInfo _existingCart = TableInfo.read(_db, "cart");
        if (! _infoCart.equals(_existingCart)) {
          throw new IllegalStateException("Migration didn't properly handle cart(com.lorvalor.anerlisawlp.model.Product).\n"
                  + " Expected:\n" + _infoCart + "\n"
                  + " Found:\n" + _existingCart);
        }
        // Five columns, and updated is the only nullable integer among them.
        final HashMap<String, TableInfo.Column> _columnsFruits = new HashMap<String, TableInfo.Column>(5);
        _columnsFruits.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsFruits.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsFruits.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0));
        _columnsFruits.put("nutrition", new TableInfo.Column("nutrition", "TEXT", false, 0));
        _columnsFruits.put("updated", new TableInfo.Column("updated", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFruits = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFruits = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFruits = new TableInfo("fruits", _columnsFruits, _foreignKeysFruits, _indicesFruits);
        final TableInfo _existingFruits = TableInfo.read(_db, "fruits");
        if (! _infoFruits.equals(_existingFruits)) {
          throw new IllegalStateException("Migration didn't properly handle fruits(com.lorvalor.anerlisawlp.model.Fruit).\n"
                  + " Expected:\n" + _infoFruits + "\n"
                  + " Found:\n" + _existingFruits);
        }
        // Same expectation as food_recipe, checked against the vegan_recipe table.
        final HashMap<String, TableInfo.Column> _columnsVeganRecipe = new HashMap<String, TableInfo.Column>(17);
        _columnsVeganRecipe.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsVeganRecipe.put("calories", new TableInfo.Column("calories", "INTEGER", true, 0));
        _columnsVeganRecipe.put("preparation", new TableInfo.Column("preparation", "INTEGER", true, 0));
        _columnsVeganRecipe.put("category", new TableInfo.Column("category", "INTEGER", true, 0));
        _columnsVeganRecipe.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsVeganRecipe.put("video", new TableInfo.Column("video", "TEXT", false, 0));
        _columnsVeganRecipe.put("difficulty", new TableInfo.Column("difficulty", "TEXT", false, 0));
        _columnsVeganRecipe.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsVeganRecipe.put("videoCover", new TableInfo.Column("videoCover", "TEXT", false, 0));
        _columnsVeganRecipe.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsVeganRecipe.put("favorite", new TableInfo.Column("favorite", "INTEGER", true, 0));
        _columnsVeganRecipe.put("colorId", new TableInfo.Column("colorId", "INTEGER", true, 0));
        _columnsVeganRecipe.put("updated", new TableInfo.Column("updated", "INTEGER", false, 0));
        _columnsVeganRecipe.put("images", new TableInfo.Column("images", "TEXT", false, 0));
        _columnsVeganRecipe.put("directions", new TableInfo.Column("directions", "TEXT", false, 0));
        _columnsVeganRecipe.put("nutrition", new TableInfo.Column("nutrition", "TEXT", false, 0));
        _columnsVeganRecipe.put("ingradients", new TableInfo.Column("ingradients", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVeganRecipe = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVeganRecipe = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVeganRecipe = new TableInfo("vegan_recipe", _columnsVeganRecipe, _foreignKeysVeganRecipe, _indicesVeganRecipe);
        final TableInfo _existingVeganRecipe = TableInfo.read(_db, "vegan_recipe");
        if (! _infoVeganRecipe.equals(_existingVeganRecipe)) {
          throw new IllegalStateException("Migration didn't properly handle vegan_recipe(com.lorvalor.anerlisawlp.model.VeganRecipe).\n"
                  + " Expected:\n" + _infoVeganRecipe + "\n"
                  + " Found:\n" + _existingVeganRecipe);
        }
        // shopping_list belongs to model.Ingradient, while the similarly named shopping table
        // checked next belongs to model.ShoppingList; the two table names must not be swapped when
        // editing these blocks.
        final HashMap<String, TableInfo.Column> _columnsShoppingList = new HashMap<String, TableInfo.Column>(5);
        _columnsShoppingList.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsShoppingList.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsShoppingList.put("image", new TableInfo.Column("image", "TEXT", false, 0));
        _columnsShoppingList.put("value", new TableInfo.Column("value", "TEXT", false, 0));
        // striked is stored as nullable TEXT, not as an integer flag.
        _columnsShoppingList.put("striked", new TableInfo.Column("striked", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShoppingList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShoppingList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShoppingList = new TableInfo("shopping_list", _columnsShoppingList, _foreignKeysShoppingList, _indicesShoppingList);
        final TableInfo _existingShoppingList = TableInfo.read(_db, "shopping_list");
        if (! _infoShoppingList.equals(_existingShoppingList)) {
          throw new IllegalStateException("Migration didn't properly handle shopping_list(com.lorvalor.anerlisawlp.model.Ingradient).\n"
                  + " Expected:\n" + _infoShoppingList + "\n"
                  + " Found:\n" + _existingShoppingList);
        }
        // Three columns; id was declared with AUTOINCREMENT, which this comparison does not look
        // at.
        final HashMap<String, TableInfo.Column> _columnsShopping = new HashMap<String, TableInfo.Column>(3);
        _columnsShopping.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsShopping.put("recipeName", new TableInfo.Column("recipeName", "TEXT", false, 0));
        _columnsShopping.put("ingradients", new TableInfo.Column("ingradients", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShopping = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShopping = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShopping = new TableInfo("shopping", _columnsShopping, _foreignKeysShopping, _indicesShopping);
        final TableInfo _existingShopping = TableInfo.read(_db, "shopping");
        if (! _infoShopping.equals(_existingShopping)) {
          throw new IllegalStateException("Migration didn't properly handle shopping(com.lorvalor.anerlisawlp.model.ShoppingList).\n"
                  + " Expected:\n" + _infoShopping + "\n"
                  + " Found:\n" + _existingShopping);
        }
        // Recipe layout again, this time for fat_burning and model.FatBurning.
        final HashMap<String, TableInfo.Column> _columnsFatBurning = new HashMap<String, TableInfo.Column>(17);
        _columnsFatBurning.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsFatBurning.put("calories", new TableInfo.Column("calories", "INTEGER", true, 0));
        _columnsFatBurning.put("preparation", new TableInfo.Column("preparation", "INTEGER", true, 0));
        _columnsFatBurning.put("category", new TableInfo.Column("category", "INTEGER", true, 0));
        _columnsFatBurning.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsFatBurning.put("video", new TableInfo.Column("video", "TEXT", false, 0));
        _columnsFatBurning.put("difficulty", new TableInfo.Column("difficulty", "TEXT", false, 0));
        _columnsFatBurning.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsFatBurning.put("videoCover", new TableInfo.Column("videoCover", "TEXT", false, 0));
        _columnsFatBurning.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsFatBurning.put("favorite", new TableInfo.Column("favorite", "INTEGER", true, 0));
        _columnsFatBurning.put("colorId", new TableInfo.Column("colorId", "INTEGER", true, 0));
        _columnsFatBurning.put("updated", new TableInfo.Column("updated", "INTEGER", false, 0));
        _columnsFatBurning.put("images", new TableInfo.Column("images", "TEXT", false, 0));
        _columnsFatBurning.put("directions", new TableInfo.Column("directions", "TEXT", false, 0));
        _columnsFatBurning.put("nutrition", new TableInfo.Column("nutrition", "TEXT", false, 0));
        _columnsFatBurning.put("ingradients", new TableInfo.Column("ingradients", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFatBurning = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFatBurning = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFatBurning = new TableInfo("fat_burning", _columnsFatBurning, _foreignKeysFatBurning, _indicesFatBurning);
        final TableInfo _existingFatBurning = TableInfo.read(_db, "fat_burning");
        if (! _infoFatBurning.equals(_existingFatBurning)) {
          throw new IllegalStateException("Migration didn't properly handle fat_burning(com.lorvalor.anerlisawlp.model.FatBurning).\n"
                  + " Expected:\n" + _infoFatBurning + "\n"
                  + " Found:\n" + _existingFatBurning);
        }
        // Here mainId carries key position 1. type is a required INTEGER in this table, whereas
        // every recipe table stores type as nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsFixCategories = new HashMap<String, TableInfo.Column>(6);
        _columnsFixCategories.put("mainId", new TableInfo.Column("mainId", "INTEGER", true, 1));
        _columnsFixCategories.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
        _columnsFixCategories.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsFixCategories.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0));
        _columnsFixCategories.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsFixCategories.put("updated", new TableInfo.Column("updated", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFixCategories = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFixCategories = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFixCategories = new TableInfo("fix_categories", _columnsFixCategories, _foreignKeysFixCategories, _indicesFixCategories);
        final TableInfo _existingFixCategories = TableInfo.read(_db, "fix_categories");
        if (! _infoFixCategories.equals(_existingFixCategories)) {
          throw new IllegalStateException("Migration didn't properly handle fix_categories(com.lorvalor.anerlisawlp.model.FixCategory).\n"
                  + " Expected:\n" + _infoFixCategories + "\n"
                  + " Found:\n" + _existingFixCategories);
        }
        // mainId and dayId are required integers with position 0, since id alone forms the key.
        final HashMap<String, TableInfo.Column> _columnsQuickFixes = new HashMap<String, TableInfo.Column>(12);
        _columnsQuickFixes.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsQuickFixes.put("mainId", new TableInfo.Column("mainId", "INTEGER", true, 0));
        _columnsQuickFixes.put("dayId", new TableInfo.Column("dayId", "INTEGER", true, 0));
        _columnsQuickFixes.put("day", new TableInfo.Column("day", "TEXT", false, 0));
        _columnsQuickFixes.put("topImage", new TableInfo.Column("topImage", "TEXT", false, 0));
        _columnsQuickFixes.put("smallDescription", new TableInfo.Column("smallDescription", "TEXT", false, 0));
        _columnsQuickFixes.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsQuickFixes.put("secondImage", new TableInfo.Column("secondImage", "TEXT", false, 0));
        _columnsQuickFixes.put("schedules", new TableInfo.Column("schedules", "TEXT", false, 0));
        _columnsQuickFixes.put("plans", new TableInfo.Column("plans", "TEXT", false, 0));
        _columnsQuickFixes.put("updated", new TableInfo.Column("updated", "INTEGER", false, 0));
        _columnsQuickFixes.put("image", new TableInfo.Column("image", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuickFixes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuickFixes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuickFixes = new TableInfo("quick_fixes", _columnsQuickFixes, _foreignKeysQuickFixes, _indicesQuickFixes);
        final TableInfo _existingQuickFixes = TableInfo.read(_db, "quick_fixes");
        if (! _infoQuickFixes.equals(_existingQuickFixes)) {
          throw new IllegalStateException("Migration didn't properly handle quick_fixes(com.lorvalor.anerlisawlp.model.QuickFix).\n"
                  + " Expected:\n" + _infoQuickFixes + "\n"
                  + " Found:\n" + _existingQuickFixes);
        }
        // The key column is TEXT with notNull set; a migration that produced an INTEGER key would
        // fail here.
        final HashMap<String, TableInfo.Column> _columnsNotes = new HashMap<String, TableInfo.Column>(5);
        _columnsNotes.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsNotes.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsNotes.put("recipeName", new TableInfo.Column("recipeName", "TEXT", false, 0));
        _columnsNotes.put("recipeImage", new TableInfo.Column("recipeImage", "TEXT", false, 0));
        _columnsNotes.put("text", new TableInfo.Column("text", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotes = new TableInfo("notes", _columnsNotes, _foreignKeysNotes, _indicesNotes);
        final TableInfo _existingNotes = TableInfo.read(_db, "notes");
        if (! _infoNotes.equals(_existingNotes)) {
          throw new IllegalStateException("Migration didn't properly handle notes(com.lorvalor.anerlisawlp.model.Note).\n"
                  + " Expected:\n" + _infoNotes + "\n"
                  + " Found:\n" + _existingNotes);
        }
        // Recipe layout for smoothies, whose model class is model.Smoothie.
        final HashMap<String, TableInfo.Column> _columnsSmoothies = new HashMap<String, TableInfo.Column>(17);
        _columnsSmoothies.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsSmoothies.put("calories", new TableInfo.Column("calories", "INTEGER", true, 0));
        _columnsSmoothies.put("preparation", new TableInfo.Column("preparation", "INTEGER", true, 0));
        _columnsSmoothies.put("category", new TableInfo.Column("category", "INTEGER", true, 0));
        _columnsSmoothies.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsSmoothies.put("video", new TableInfo.Column("video", "TEXT", false, 0));
        _columnsSmoothies.put("difficulty", new TableInfo.Column("difficulty", "TEXT", false, 0));
        _columnsSmoothies.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsSmoothies.put("videoCover", new TableInfo.Column("videoCover", "TEXT", false, 0));
        _columnsSmoothies.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsSmoothies.put("favorite", new TableInfo.Column("favorite", "INTEGER", true, 0));
        _columnsSmoothies.put("colorId", new TableInfo.Column("colorId", "INTEGER", true, 0));
        _columnsSmoothies.put("updated", new TableInfo.Column("updated", "INTEGER", false, 0));
        _columnsSmoothies.put("images", new TableInfo.Column("images", "TEXT", false, 0));
        _columnsSmoothies.put("directions", new TableInfo.Column("directions", "TEXT", false, 0));
        _columnsSmoothies.put("nutrition", new TableInfo.Column("nutrition", "TEXT", false, 0));
        _columnsSmoothies.put("ingradients", new TableInfo.Column("ingradients", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSmoothies = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSmoothies = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSmoothies = new TableInfo("smoothies", _columnsSmoothies, _foreignKeysSmoothies, _indicesSmoothies);
        final TableInfo _existingSmoothies = TableInfo.read(_db, "smoothies");
        if (! _infoSmoothies.equals(_existingSmoothies)) {
          throw new IllegalStateException("Migration didn't properly handle smoothies(com.lorvalor.anerlisawlp.model.Smoothie).\n"
                  + " Expected:\n" + _infoSmoothies + "\n"
                  + " Found:\n" + _existingSmoothies);
        }
        // Columns go into the map name first, as in the CREATE statement; the map is keyed by
        // column name, so insertion order does not matter to the comparison.
        final HashMap<String, TableInfo.Column> _columnsSmoothieCategories = new HashMap<String, TableInfo.Column>(5);
        _columnsSmoothieCategories.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsSmoothieCategories.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsSmoothieCategories.put("count", new TableInfo.Column("count", "INTEGER", true, 0));
        _columnsSmoothieCategories.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0));
        _columnsSmoothieCategories.put("updated", new TableInfo.Column("updated", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSmoothieCategories = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSmoothieCategories = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSmoothieCategories = new TableInfo("smoothie_categories", _columnsSmoothieCategories, _foreignKeysSmoothieCategories, _indicesSmoothieCategories);
        final TableInfo _existingSmoothieCategories = TableInfo.read(_db, "smoothie_categories");
        if (! _infoSmoothieCategories.equals(_existingSmoothieCategories)) {
          throw new IllegalStateException("Migration didn't properly handle smoothie_categories(com.lorvalor.anerlisawlp.model.SmoothieCategories).\n"
                  + " Expected:\n" + _infoSmoothieCategories + "\n"
                  + " Found:\n" + _existingSmoothieCategories);
        }
        // Recipe layout for meat_recipe.
        final HashMap<String, TableInfo.Column> _columnsMeatRecipe = new HashMap<String, TableInfo.Column>(17);
        _columnsMeatRecipe.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsMeatRecipe.put("calories", new TableInfo.Column("calories", "INTEGER", true, 0));
        _columnsMeatRecipe.put("preparation", new TableInfo.Column("preparation", "INTEGER", true, 0));
        _columnsMeatRecipe.put("category", new TableInfo.Column("category", "INTEGER", true, 0));
        _columnsMeatRecipe.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsMeatRecipe.put("video", new TableInfo.Column("video", "TEXT", false, 0));
        _columnsMeatRecipe.put("difficulty", new TableInfo.Column("difficulty", "TEXT", false, 0));
        _columnsMeatRecipe.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsMeatRecipe.put("videoCover", new TableInfo.Column("videoCover", "TEXT", false, 0));
        _columnsMeatRecipe.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsMeatRecipe.put("favorite", new TableInfo.Column("favorite", "INTEGER", true, 0));
        _columnsMeatRecipe.put("colorId", new TableInfo.Column("colorId", "INTEGER", true, 0));
        _columnsMeatRecipe.put("updated", new TableInfo.Column("updated", "INTEGER", false, 0));
        _columnsMeatRecipe.put("images", new TableInfo.Column("images", "TEXT", false, 0));
        _columnsMeatRecipe.put("directions", new TableInfo.Column("directions", "TEXT", false, 0));
        _columnsMeatRecipe.put("nutrition", new TableInfo.Column("nutrition", "TEXT", false, 0));
        _columnsMeatRecipe.put("ingradients", new TableInfo.Column("ingradients", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMeatRecipe = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMeatRecipe = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMeatRecipe = new TableInfo("meat_recipe", _columnsMeatRecipe, _foreignKeysMeatRecipe, _indicesMeatRecipe);
        final TableInfo _existingMeatRecipe = TableInfo.read(_db, "meat_recipe");
        if (! _infoMeatRecipe.equals(_existingMeatRecipe)) {
          throw new IllegalStateException("Migration didn't properly handle meat_recipe(com.lorvalor.anerlisawlp.model.MeatRecipe).\n"
                  + " Expected:\n" + _infoMeatRecipe + "\n"
                  + " Found:\n" + _existingMeatRecipe);
        }
        // Recipe layout for salad.
        final HashMap<String, TableInfo.Column> _columnsSalad = new HashMap<String, TableInfo.Column>(17);
        _columnsSalad.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsSalad.put("calories", new TableInfo.Column("calories", "INTEGER", true, 0));
        _columnsSalad.put("preparation", new TableInfo.Column("preparation", "INTEGER", true, 0));
        _columnsSalad.put("category", new TableInfo.Column("category", "INTEGER", true, 0));
        _columnsSalad.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsSalad.put("video", new TableInfo.Column("video", "TEXT", false, 0));
        _columnsSalad.put("difficulty", new TableInfo.Column("difficulty", "TEXT", false, 0));
        _columnsSalad.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsSalad.put("videoCover", new TableInfo.Column("videoCover", "TEXT", false, 0));
        _columnsSalad.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsSalad.put("favorite", new TableInfo.Column("favorite", "INTEGER", true, 0));
        _columnsSalad.put("colorId", new TableInfo.Column("colorId", "INTEGER", true, 0));
        _columnsSalad.put("updated", new TableInfo.Column("updated", "INTEGER", false, 0));
        _columnsSalad.put("images", new TableInfo.Column("images", "TEXT", false, 0));
        _columnsSalad.put("directions", new TableInfo.Column("directions", "TEXT", false, 0));
        _columnsSalad.put("nutrition", new TableInfo.Column("nutrition", "TEXT", false, 0));
        _columnsSalad.put("ingradients", new TableInfo.Column("ingradients", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSalad = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSalad = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSalad = new TableInfo("salad", _columnsSalad, _foreignKeysSalad, _indicesSalad);
        final TableInfo _existingSalad = TableInfo.read(_db, "salad");
        if (! _infoSalad.equals(_existingSalad)) {
          throw new IllegalStateException("Migration didn't properly handle salad(com.lorvalor.anerlisawlp.model.Salad).\n"
                  + " Expected:\n" + _infoSalad + "\n"
                  + " Found:\n" + _existingSalad);
        }
        // week and dplans are the only data columns, both nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsWeeklyPlans = new HashMap<String, TableInfo.Column>(3);
        _columnsWeeklyPlans.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsWeeklyPlans.put("week", new TableInfo.Column("week", "TEXT", false, 0));
        _columnsWeeklyPlans.put("dplans", new TableInfo.Column("dplans", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWeeklyPlans = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWeeklyPlans = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWeeklyPlans = new TableInfo("weekly_plans", _columnsWeeklyPlans, _foreignKeysWeeklyPlans, _indicesWeeklyPlans);
        final TableInfo _existingWeeklyPlans = TableInfo.read(_db, "weekly_plans");
        if (! _infoWeeklyPlans.equals(_existingWeeklyPlans)) {
          throw new IllegalStateException("Migration didn't properly handle weekly_plans(com.lorvalor.anerlisawlp.model.WeekPlan).\n"
                  + " Expected:\n" + _infoWeeklyPlans + "\n"
                  + " Found:\n" + _existingWeeklyPlans);
        }
        // Recipe layout again; the message names model.DetoxWater as the class stored in detox.
        final HashMap<String, TableInfo.Column> _columnsDetox = new HashMap<String, TableInfo.Column>(17);
        _columnsDetox.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsDetox.put("calories", new TableInfo.Column("calories", "INTEGER", true, 0));
        _columnsDetox.put("preparation", new TableInfo.Column("preparation", "INTEGER", true, 0));
        _columnsDetox.put("category", new TableInfo.Column("category", "INTEGER", true, 0));
        _columnsDetox.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsDetox.put("video", new TableInfo.Column("video", "TEXT", false, 0));
        _columnsDetox.put("difficulty", new TableInfo.Column("difficulty", "TEXT", false, 0));
        _columnsDetox.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsDetox.put("videoCover", new TableInfo.Column("videoCover", "TEXT", false, 0));
        _columnsDetox.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsDetox.put("favorite", new TableInfo.Column("favorite", "INTEGER", true, 0));
        _columnsDetox.put("colorId", new TableInfo.Column("colorId", "INTEGER", true, 0));
        _columnsDetox.put("updated", new TableInfo.Column("updated", "INTEGER", false, 0));
        _columnsDetox.put("images", new TableInfo.Column("images", "TEXT", false, 0));
        _columnsDetox.put("directions", new TableInfo.Column("directions", "TEXT", false, 0));
        _columnsDetox.put("nutrition", new TableInfo.Column("nutrition", "TEXT", false, 0));
        _columnsDetox.put("ingradients", new TableInfo.Column("ingradients", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDetox = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDetox = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDetox = new TableInfo("detox", _columnsDetox, _foreignKeysDetox, _indicesDetox);
        final TableInfo _existingDetox = TableInfo.read(_db, "detox");
        if (! _infoDetox.equals(_existingDetox)) {
          throw new IllegalStateException("Migration didn't properly handle detox(com.lorvalor.anerlisawlp.model.DetoxWater).\n"
                  + " Expected:\n" + _infoDetox + "\n"
                  + " Found:\n" + _existingDetox);
        }
        // mytip has the columns of tips minus image, and unlike tips its id was not declared
        // AUTOINCREMENT.
        final HashMap<String, TableInfo.Column> _columnsMytip = new HashMap<String, TableInfo.Column>(3);
        _columnsMytip.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsMytip.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsMytip.put("tips", new TableInfo.Column("tips", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMytip = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMytip = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMytip = new TableInfo("mytip", _columnsMytip, _foreignKeysMytip, _indicesMytip);
        final TableInfo _existingMytip = TableInfo.read(_db, "mytip");
        if (! _infoMytip.equals(_existingMytip)) {
          throw new IllegalStateException("Migration didn't properly handle mytip(com.lorvalor.anerlisawlp.model.MyTip).\n"
                  + " Expected:\n" + _infoMytip + "\n"
                  + " Found:\n" + _existingMytip);
        }
        // showed is a required INTEGER, and the other three data columns are nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsAbout = new HashMap<String, TableInfo.Column>(5);
        _columnsAbout.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsAbout.put("videoUrl", new TableInfo.Column("videoUrl", "TEXT", false, 0));
        _columnsAbout.put("videoImage", new TableInfo.Column("videoImage", "TEXT", false, 0));
        _columnsAbout.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsAbout.put("showed", new TableInfo.Column("showed", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAbout = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAbout = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAbout = new TableInfo("about", _columnsAbout, _foreignKeysAbout, _indicesAbout);
        final TableInfo _existingAbout = TableInfo.read(_db, "about");
        if (! _infoAbout.equals(_existingAbout)) {
          throw new IllegalStateException("Migration didn't properly handle about(com.lorvalor.anerlisawlp.model.About).\n"
                  + " Expected:\n" + _infoAbout + "\n"
                  + " Found:\n" + _existingAbout);
        }
        // level is nullable TEXT rather than a number, and the message names
        // model.BellyFatCategory for this table.
        final HashMap<String, TableInfo.Column> _columnsBellyFatCat = new HashMap<String, TableInfo.Column>(5);
        _columnsBellyFatCat.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsBellyFatCat.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsBellyFatCat.put("level", new TableInfo.Column("level", "TEXT", false, 0));
        _columnsBellyFatCat.put("image", new TableInfo.Column("image", "TEXT", false, 0));
        _columnsBellyFatCat.put("updated", new TableInfo.Column("updated", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBellyFatCat = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBellyFatCat = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBellyFatCat = new TableInfo("belly_fat_cat", _columnsBellyFatCat, _foreignKeysBellyFatCat, _indicesBellyFatCat);
        final TableInfo _existingBellyFatCat = TableInfo.read(_db, "belly_fat_cat");
        if (! _infoBellyFatCat.equals(_existingBellyFatCat)) {
          throw new IllegalStateException("Migration didn't properly handle belly_fat_cat(com.lorvalor.anerlisawlp.model.BellyFatCategory).\n"
                  + " Expected:\n" + _infoBellyFatCat + "\n"
                  + " Found:\n" + _existingBellyFatCat);
        }
        // Last table checked, with dayId at key position 1 and planId a required non-key integer;
        // returning normally after this block means all twenty-four tables matched.
        final HashMap<String, TableInfo.Column> _columnsFatBellyDay = new HashMap<String, TableInfo.Column>(5);
        _columnsFatBellyDay.put("dayId", new TableInfo.Column("dayId", "INTEGER", true, 1));
        _columnsFatBellyDay.put("day", new TableInfo.Column("day", "TEXT", false, 0));
        _columnsFatBellyDay.put("plans", new TableInfo.Column("plans", "TEXT", false, 0));
        _columnsFatBellyDay.put("updated", new TableInfo.Column("updated", "INTEGER", false, 0));
        _columnsFatBellyDay.put("planId", new TableInfo.Column("planId", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFatBellyDay = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFatBellyDay = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFatBellyDay = new TableInfo("fat_belly_day", _columnsFatBellyDay, _foreignKeysFatBellyDay, _indicesFatBellyDay);
        final TableInfo _existingFatBellyDay = TableInfo.read(_db, "fat_belly_day");
        if (! _infoFatBellyDay.equals(_existingFatBellyDay)) {
          throw new IllegalStateException("Migration didn't properly handle fat_belly_day(com.lorvalor.anerlisawlp.model.BellyBurningDay).\n"
                  + " Expected:\n" + _infoFatBellyDay + "\n"
                  + " Found:\n" + _existingFatBellyDay);
        }
      }
    }, "0c75eea628081265180bb5591bebfa26", "c2b97aece3d4a4889fc8eaa460be5f48");
    // The helper configuration carries only the context, the file name and the RoomOpenHelper
    // callback; a null name from the Room builder gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the Room configuration picks the helper implementation, and the callback
    // set above is what connects it to createAllTables, validateMigration and onOpen.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "users","food_recipe","tips","daily_plans","exercises","cart","fruits","vegan_recipe","shopping_list","shopping","fat_burning","fix_categories","quick_fixes","notes","smoothies","smoothie_categories","meat_recipe","salad","weekly_plans","detox","mytip","about","belly_fat_cat","fat_belly_day");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries, since the deletes,
    // checkpoint and VACUUM below can take a long time.
    super.assertNotMainThread();
    // Getting the writable database opens the file first if needed, which runs the create or
    // migrate path in the callback above.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction starts and ends through the base class, whose endTransaction lets the
      // invalidation tracker refresh, so observers of the emptied tables are notified.
      super.beginTransaction();
      // The deletes have no WHERE clause, but in users, tips and shopping sqlite_sequence still
      // holds the highest id: if users last held ids up to 7, the next inserted user gets 8, not
      // 1.
      _db.execSQL("DELETE FROM `users`");
      _db.execSQL("DELETE FROM `food_recipe`");
      _db.execSQL("DELETE FROM `tips`");
      _db.execSQL("DELETE FROM `daily_plans`");
      _db.execSQL("DELETE FROM `exercises`");
      _db.execSQL("DELETE FROM `cart`");
      _db.execSQL("DELETE FROM `fruits`");
      _db.execSQL("DELETE FROM `vegan_recipe`");
      _db.execSQL("DELETE FROM `shopping_list`");
      _db.execSQL("DELETE FROM `shopping`");
      _db.execSQL("DELETE FROM `fat_burning`");
      _db.execSQL("DELETE FROM `fix_categories`");
      _db.execSQL("DELETE FROM `quick_fixes`");
      _db.execSQL("DELETE FROM `notes`");
      _db.execSQL("DELETE FROM `smoothies`");
      _db.execSQL("DELETE FROM `smoothie_categories`");
      _db.execSQL("DELETE FROM `meat_recipe`");
      _db.execSQL("DELETE FROM `salad`");
      _db.execSQL("DELETE FROM `weekly_plans`");
      _db.execSQL("DELETE FROM `detox`");
      _db.execSQL("DELETE FROM `mytip`");
      _db.execSQL("DELETE FROM `about`");
      _db.execSQL("DELETE FROM `belly_fat_cat`");
      _db.execSQL("DELETE FROM `fat_belly_day`");
      // Marked successful only after every delete; if any DELETE throws, this line is skipped and
      // endTransaction rolls back, leaving all tables as they were.
      super.setTransactionSuccessful();
    } finally {
      // Sits in finally, so the transaction is always closed, and the checkpoint and VACUUM still
      // run after a failed delete.
      super.endTransaction();
      // Runs a full WAL checkpoint so the deletions are copied into the main database file; the
      // returned cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction; if the caller already had one open,
      // endTransaction above only closed the inner level, so the vacuum is skipped.
      if (!_db.inTransaction()) {
        // Rebuilds the file to give back the space the deleted rows occupied.
        _db.execSQL("VACUUM");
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
        // Returning from inside the lock reads the value this thread, or one that won the race,
        // has just stored.
        return _userDao;
      }
    }
  }

  @Override
  public FoodRecipeDao foodRecipeDao() {
    if (_foodRecipeDao != null) {
      return _foodRecipeDao;
    } else {
      synchronized(this) {
        if(_foodRecipeDao == null) {
          _foodRecipeDao = new FoodRecipeDao_Impl(this);
        }
        return _foodRecipeDao;
      }
    }
  }

  @Override
  public TipDao tipDao() {
    if (_tipDao != null) {
      return _tipDao;
    } else {
      synchronized(this) {
        if(_tipDao == null) {
          _tipDao = new TipDao_Impl(this);
        }
        return _tipDao;
      }
    }
  }

  @Override
  public DailyPlanDao dailyPlanDao() {
    if (_dailyPlanDao != null) {
      return _dailyPlanDao;
    } else {
      synchronized(this) {
        if(_dailyPlanDao == null) {
          _dailyPlanDao = new DailyPlanDao_Impl(this);
        }
        return _dailyPlanDao;
      }
    }
  }

  @Override
  public ExerciseDao exerciseDao() {
    if (_exerciseDao != null) {
      return _exerciseDao;
    } else {
      synchronized(this) {
        if(_exerciseDao == null) {
          _exerciseDao = new ExerciseDao_Impl(this);
        }
        return _exerciseDao;
      }
    }
  }

  @Override
  public WeekPlanDao weekPlanDao() {
    if (_weekPlanDao != null) {
      return _weekPlanDao;
    } else {
      synchronized(this) {
        if(_weekPlanDao == null) {
          _weekPlanDao = new WeekPlanDao_Impl(this);
        }
        return _weekPlanDao;
      }
    }
  }

  @Override
  public ProductsDao productsDao() {
    if (_productsDao != null) {
      return _productsDao;
    } else {
      synchronized(this) {
        if(_productsDao == null) {
          _productsDao = new ProductsDao_Impl(this);
        }
        return _productsDao;
      }
    }
  }

  @Override
  public VeganRecipeDao veganRecipeDao() {
    if (_veganRecipeDao != null) {
      return _veganRecipeDao;
    } else {
      synchronized(this) {
        if(_veganRecipeDao == null) {
          _veganRecipeDao = new VeganRecipeDao_Impl(this);
        }
        return _veganRecipeDao;
      }
    }
  }

  @Override
  public FruitDao fruitDao() {
    if (_fruitDao != null) {
      return _fruitDao;
    } else {
      synchronized(this) {
        if(_fruitDao == null) {
          _fruitDao = new FruitDao_Impl(this);
        }
        return _fruitDao;
      }
    }
  }

  @Override
  public FatBurningDao fatBurningDao() {
    if (_fatBurningDao != null) {
      return _fatBurningDao;
    } else {
      synchronized(this) {
        if(_fatBurningDao == null) {
          _fatBurningDao = new FatBurningDao_Impl(this);
        }
        return _fatBurningDao;
      }
    }
  }

  @Override
  public IngradientDao ingradientDao() {
    if (_ingradientDao != null) {
      return _ingradientDao;
    } else {
      synchronized(this) {
        if(_ingradientDao == null) {
          _ingradientDao = new IngradientDao_Impl(this);
        }
        return _ingradientDao;
      }
    }
  }

  @Override
  public ShoppingListDao shoppingListDao() {
    if (_shoppingListDao != null) {
      return _shoppingListDao;
    } else {
      synchronized(this) {
        if(_shoppingListDao == null) {
          _shoppingListDao = new ShoppingListDao_Impl(this);
        }
        return _shoppingListDao;
      }
    }
  }

  @Override
  public FixCategoryDao fixCategoryDao() {
    if (_fixCategoryDao != null) {
      return _fixCategoryDao;
    } else {
      synchronized(this) {
        if(_fixCategoryDao == null) {
          _fixCategoryDao = new FixCategoryDao_Impl(this);
        }
        return _fixCategoryDao;
      }
    }
  }

  @Override
  public QuickFixesDao quickFixesDao() {
    if (_quickFixesDao != null) {
      return _quickFixesDao;
    } else {
      synchronized(this) {
        if(_quickFixesDao == null) {
          _quickFixesDao = new QuickFixesDao_Impl(this);
        }
        return _quickFixesDao;
      }
    }
  }

  @Override
  public NoteDao noteDao() {
    if (_noteDao != null) {
      return _noteDao;
    } else {
      synchronized(this) {
        if(_noteDao == null) {
          _noteDao = new NoteDao_Impl(this);
        }
        return _noteDao;
      }
    }
  }

  @Override
  public SmoothiesDao smoothiesDao() {
    if (_smoothiesDao != null) {
      return _smoothiesDao;
    } else {
      synchronized(this) {
        if(_smoothiesDao == null) {
          _smoothiesDao = new SmoothiesDao_Impl(this);
        }
        return _smoothiesDao;
      }
    }
  }

  @Override
  public DetoxDao detoxDao() {
    if (_detoxDao != null) {
      return _detoxDao;
    } else {
      synchronized(this) {
        if(_detoxDao == null) {
          _detoxDao = new DetoxDao_Impl(this);
        }
        return _detoxDao;
      }
    }
  }

  @Override
  public SaladDao saladDao() {
    if (_saladDao != null) {
      return _saladDao;
    } else {
      synchronized(this) {
        if(_saladDao == null) {
          _saladDao = new SaladDao_Impl(this);
        }
        return _saladDao;
      }
    }
  }

  @Override
  public SmoothieCategoryDao SmoothieCategoryDao() {
    if (_smoothieCategoryDao != null) {
      return _smoothieCategoryDao;
    } else {
      synchronized(this) {
        if(_smoothieCategoryDao == null) {
          _smoothieCategoryDao = new SmoothieCategoryDao_Impl(this);
        }
        return _smoothieCategoryDao;
      }
    }
  }

  @Override
  public MeatRecipeDao meatRecipeDao() {
    if (_meatRecipeDao != null) {
      return _meatRecipeDao;
    } else {
      synchronized(this) {
        if(_meatRecipeDao == null) {
          _meatRecipeDao = new MeatRecipeDao_Impl(this);
        }
        return _meatRecipeDao;
      }
    }
  }

  @Override
  public MyTipDao myTipDao() {
    if (_myTipDao != null) {
      return _myTipDao;
    } else {
      synchronized(this) {
        if(_myTipDao == null) {
          _myTipDao = new MyTipDao_Impl(this);
        }
        return _myTipDao;
      }
    }
  }

  @Override
  public AboutDao aboutDao() {
    if (_aboutDao != null) {
      return _aboutDao;
    } else {
      synchronized(this) {
        if(_aboutDao == null) {
          _aboutDao = new AboutDao_Impl(this);
        }
        return _aboutDao;
      }
    }
  }

  @Override
  public BellyFatCatDao bellyFatCatDao() {
    if (_bellyFatCatDao != null) {
      return _bellyFatCatDao;
    } else {
      synchronized(this) {
        if(_bellyFatCatDao == null) {
          _bellyFatCatDao = new BellyFatCatDao_Impl(this);
        }
        return _bellyFatCatDao;
      }
    }
  }

  @Override
  public BellyBurningDayDao bellyBurningDayDao() {
    if (_bellyBurningDayDao != null) {
      return _bellyBurningDayDao;
    } else {
      synchronized(this) {
        if(_bellyBurningDayDao == null) {
          _bellyBurningDayDao = new BellyBurningDayDao_Impl(this);
        }
        return _bellyBurningDayDao;
      }
    }
  }
}
