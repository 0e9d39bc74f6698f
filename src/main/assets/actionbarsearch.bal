# actionbarsearch: the index screens' action bar (listbooks, listquranpage): search field, list type, sort.
panel1|Panel|||color=#00000000
editsearch|EditText|panel1||hint=جستجو|textcolor=#FFFFFFFF
label1|Label|panel1||color=#00000000
label2|Label|panel1||text=☰|textsize=18|textcolor=#FFFFFFFF|gravity=center
label3|Label|panel1||text=⇅|textsize=18|textcolor=#FFFFFFFF|gravity=center
